package com.zw.yixi.ui.mine.crowdfunding.follow;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 关注项目下拉刷新处理器
 */
class FollowPtrHandler implements in.srain.cube.views.ptr.PtrHandler {
    final FollowFragment fragment;

    FollowPtrHandler(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returns true while layoutManager is null or when the first visible row or the count is
        // 0. The null check comes first, so the calls cannot throw.
        return fragment.layoutManager == null
                || fragment.layoutManager.findFirstVisibleItemPosition() == 0
                || fragment.layoutManager.getItemCount() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.getPresenter().requestRefresh();
    }
}
