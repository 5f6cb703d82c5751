/*
 * Supporters button in the manage dialog: forwards the dialog's project id to showSupporters, then
 * dismisses the dialog.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.view.View;

class SupportersClickListener implements View.OnClickListener {
    final ProjectManageDialog dialog;

    SupportersClickListener(ProjectManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.manageListener.showSupporters(dialog.projectId);
        dialog.dismiss();
    }
}
