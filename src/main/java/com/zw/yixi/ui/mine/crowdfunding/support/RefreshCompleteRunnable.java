/*
 * Posted by SupportFragment.finishRefresh to end the pull-to-refresh animation through the refresh
 * layout's message queue.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

class RefreshCompleteRunnable implements Runnable {
    final SupportFragment view;

    RefreshCompleteRunnable(SupportFragment view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshLayout.refreshComplete();
    }
}
