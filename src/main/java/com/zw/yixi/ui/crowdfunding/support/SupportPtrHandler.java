/*
 * Connects the support screen's pull-to-refresh to the presenter: a pull is allowed only at the
 * top of the scroll view, and starting one asks the presenter to load the info.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 众筹支持界面下拉刷新控制
 */

class SupportPtrHandler implements PtrHandler {

    final CrowdfundingSupportFragment fragment;

    SupportPtrHandler(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Any scroll offset means the gesture belongs to the scroll view, not to the refresh
        // header.
        return fragment.scrollView.getScrollY() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ((SupportPresenter) fragment.getPresenter()).loadInfo();
    }

}
