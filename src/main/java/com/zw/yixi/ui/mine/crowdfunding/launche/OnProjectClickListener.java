/*
 * Callback for opening a project, given its id and display name.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

public interface OnProjectClickListener {
    void onProjectClick(int projectId, String name);
}
