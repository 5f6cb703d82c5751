/*
 * Runnable posted by FollowFragment.finishRefresh that ends the header's refreshing state via
 * refreshComplete.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

/**
 * 关注项目停止刷新任务
 */
class FollowStopRefreshTask implements Runnable {
    final FollowFragment fragment;

    FollowStopRefreshTask(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.ptrLayout.refreshComplete();
    }
}
