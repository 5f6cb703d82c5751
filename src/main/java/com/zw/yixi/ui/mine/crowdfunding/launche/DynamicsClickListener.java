/*
 * Update-dynamics button in the manage dialog: forwards the dialog's project id to showDynamics,
 * then dismisses the dialog.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.view.View;

class DynamicsClickListener implements View.OnClickListener {
    final ProjectManageDialog dialog;

    DynamicsClickListener(ProjectManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.manageListener.showDynamics(dialog.projectId);
        dialog.dismiss();
    }
}
