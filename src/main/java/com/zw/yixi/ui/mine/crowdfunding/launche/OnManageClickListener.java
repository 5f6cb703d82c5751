/*
 * Callback for a project's manage action, given that project's id.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

public interface OnManageClickListener {
    void onManageClick(int projectId);
}
