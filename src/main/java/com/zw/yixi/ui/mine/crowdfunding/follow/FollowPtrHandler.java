package com.zw.yixi.ui.mine.crowdfunding.follow;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 关注项目下拉刷新处理器
 */
class FollowPtrHandler implements in.srain.cube.views.ptr.e {
    final FollowFragment fragment;

    FollowPtrHandler(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        // Returns true while layoutManager is null or when m() or E() is 0. The null check comes
        // first, so the calls cannot throw.
        return fragment.layoutManager == null
                || fragment.layoutManager.m() == 0
                || fragment.layoutManager.E() == 0;
    }

    @Override
    public void a(PtrFrameLayout frame) {
        fragment.getPresenter().requestRefresh();
    }
}
