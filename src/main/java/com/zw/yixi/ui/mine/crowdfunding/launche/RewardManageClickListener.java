/*
 * Reward-management button in the manage dialog: forwards the dialog's project id to
 * showRewardManage, then dismisses the dialog.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.view.View;

class RewardManageClickListener implements View.OnClickListener {
    final ProjectManageDialog dialog;

    RewardManageClickListener(ProjectManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.manageListener.showRewardManage(dialog.projectId);
        dialog.dismiss();
    }
}
