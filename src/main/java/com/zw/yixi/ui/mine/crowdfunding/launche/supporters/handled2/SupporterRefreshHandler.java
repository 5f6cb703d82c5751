package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class SupporterRefreshHandler implements in.srain.cube.views.ptr.e {

    final HandledSupportersFragment fragment;

    SupporterRefreshHandler(HandledSupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return fragment.layoutManager == null || fragment.layoutManager.m() == 0
                || fragment.layoutManager.E() == 0;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        // Every pull loads the first page, but the loader ignores it while another request is
        // still pending.
        fragment.getPresenter().onRefresh();
    }
}
