/*
 * Help button in the manage dialog: calls showHelp with the dialog's project id, then dismisses
 * the dialog.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final ProjectManageDialog dialog;

    HelpClickListener(ProjectManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.manageListener.showHelp(dialog.projectId);
        dialog.dismiss();
    }
}
