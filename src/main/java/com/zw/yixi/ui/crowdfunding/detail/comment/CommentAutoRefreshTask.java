package com.zw.yixi.ui.crowdfunding.detail.comment;

/**
 * Runnable posted by autoRefresh, which onResume calls.
 */
class CommentAutoRefreshTask implements Runnable {
    final CommentFragment fragment;

    /**
     * 构造函数
     */
    CommentAutoRefreshTask(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
