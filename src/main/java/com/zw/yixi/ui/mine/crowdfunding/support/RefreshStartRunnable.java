/*
 * Posted from SupportFragment.onActivityCreated so that the automatic first refresh starts through
 * the layout's message queue after setup has finished.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

class RefreshStartRunnable implements Runnable {
    final SupportFragment view;

    RefreshStartRunnable(SupportFragment view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshLayout.autoRefresh();
    }
}
