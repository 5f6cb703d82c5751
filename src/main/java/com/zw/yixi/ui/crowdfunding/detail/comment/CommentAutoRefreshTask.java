package com.zw.yixi.ui.crowdfunding.detail.comment;

/**
 * Runnable posted by autoRefresh so the layout call runs on the UI thread.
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
        fragment.refreshLayout.refreshComplete();
    }
}
