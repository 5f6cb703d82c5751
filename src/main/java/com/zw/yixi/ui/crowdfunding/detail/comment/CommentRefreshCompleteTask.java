package com.zw.yixi.ui.crowdfunding.detail.comment;

/**
 * Runnable posted by completeRefresh so the layout call runs on the UI thread.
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
        fragment.refreshLayout.refreshComplete();
    }
}
