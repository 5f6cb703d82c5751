/*
 * Decides when the comment list may be pulled to refresh, and starts the first-page load through
 * the presenter when a pull begins.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class CommentRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {

    final CommentFragment fragment;

    /**
     * 构造函数
     */
    CommentRefreshHandler(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The empty-list case avoids getChildAt(0), which has no child to return then. A first row
        // scrolled partly off the top, or a hidden fragment, blocks the pull.
        return fragment.listView.getFirstVisiblePosition() == 0 &&
                (fragment.comments.size() == 0 || fragment.listView.getChildAt(0).getTop() >= 0)
                && fragment.getUserVisibleHint();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ((CommentPresenter2) fragment.getPresenter()).loadFirstPage();
    }

}
