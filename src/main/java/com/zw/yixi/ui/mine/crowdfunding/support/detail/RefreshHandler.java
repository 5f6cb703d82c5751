/*
 * Links the detail fragment's refresh layout to its presenter: it decides when a pull may start
 * and, once one starts, asks the presenter to load the detail.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {

    private final DetailView fragment;

    RefreshHandler(DetailView fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Before the detail is inflated a pull is always allowed; after that, only while the
        // scroll view is at its top, at scrollY 0.
        return fragment.scrollView == null ? true : fragment.scrollView.getScrollY() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.getPresenter().loadDetail();
    }
}
