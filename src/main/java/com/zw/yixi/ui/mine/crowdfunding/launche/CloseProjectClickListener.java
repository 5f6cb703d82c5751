/*
 * Close-project button in the manage dialog: passes the dialog's project id to its manage
 * listener, then dismisses the dialog.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.view.View;

class CloseProjectClickListener implements View.OnClickListener {
    final ProjectManageDialog dialog;

    CloseProjectClickListener(ProjectManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.manageListener.closeProject(dialog.projectId);
        dialog.dismiss();
    }
}
