/*
 * Allows a pull-to-refresh of the update list only at its top, and starts a first-page reload when
 * the pull begins.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * @description 动态刷新处理器
 */
class DynamicRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {

    final DynamicFragment fragment;

    /**
     * 构造函数
     */
    DynamicRefreshHandler(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // An empty list skips getChildAt(0), which has no child to return then. A partly scrolled
        // first row, or a hidden fragment, blocks the pull.
        return fragment.listView.getFirstVisiblePosition() == 0 &&
                (fragment.dynamics.size() == 0 || fragment.listView.getChildAt(0).getTop() >= 0)
                && fragment.getUserVisibleHint();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ((DynamicPresenter) fragment.getPresenter()).refresh();
    }
}
