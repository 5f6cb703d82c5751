/*
 * Answers the dialog shown after a project is created: the positive button passes the new project
 * id to the presenter's showLimitReached, and the negative button calls cancelAddReward.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.dialog.DialogListener;

class CreatedDialogListener extends DialogListener {

    final CrowdfundingAddFragment fragment;
    final int id;

    CreatedDialogListener(CrowdfundingAddFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onPositiveClick() {
        fragment.getPresenter().showLimitReached(id);
    }

    @Override
    public void onNegativeClick() {
        fragment.getPresenter().cancelAddReward();
    }
}
