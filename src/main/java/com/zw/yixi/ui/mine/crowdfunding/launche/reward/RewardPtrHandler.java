package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.e;

class RewardPtrHandler implements e {
    final RewardFragment fragment;

    RewardPtrHandler(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        // If there is no layout manager yet, a pull is always allowed.
        return fragment.layoutManager == null || fragment.layoutManager.m() == 0 || fragment.layoutManager.E() == 0;
    }

    @Override
    public void a(PtrFrameLayout frame) {
        // A pull restarts paging from page one.
        fragment.getPresenter().refreshRewards();
    }
}
