package com.zw.yixi.ui.crowdfunding.detail.comment;

/**
 * Runnable posted by completeRefresh, which onResume calls.
 */
class CommentRefreshCompleteTask implements Runnable {
    final CommentFragment fragment;

    /**
     * 构造函数
     */
    CommentRefreshCompleteTask(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
