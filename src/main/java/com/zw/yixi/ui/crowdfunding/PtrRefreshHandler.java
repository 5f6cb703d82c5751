package com.zw.yixi.ui.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.e;

class PtrRefreshHandler implements e {
    final CrowdfundingFragment fragment;

    PtrRefreshHandler(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true while the layout manager is not yet set, and otherwise when either m() or E()
     * is 0.
     */
    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        return fragment.layoutManager == null || fragment.layoutManager.m() == 0 || fragment.layoutManager.E() == 0;
    }

    /**
     * Starts a refresh through the presenter.
     */
    @Override
    public void a(PtrFrameLayout frame) {
        fragment.getPresenter().refresh();
    }
}
