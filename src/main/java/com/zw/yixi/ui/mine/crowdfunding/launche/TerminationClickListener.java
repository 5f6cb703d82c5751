/*
 * Early-termination button in the manage dialog: forwards the dialog's project id to
 * showTermination, then dismisses the dialog.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.view.View;

class TerminationClickListener implements View.OnClickListener {
    final ProjectManageDialog dialog;

    TerminationClickListener(ProjectManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.manageListener.showTermination(dialog.projectId);
        dialog.dismiss();
    }
}
