/*
 * Runnable that triggers the header's refresh, whose handler then asks for the first page.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

/**
 * 关注项目开始刷新任务
 */
class FollowStartRefreshTask implements Runnable {
    final FollowFragment fragment;

    FollowStartRefreshTask(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.ptrLayout.autoRefresh();
    }
}
