package com.zw.yixi.ui.crowdfunding.support;

/**
 * Ends the refresh once an info load has finished or failed.
 */
class RefreshCompleteRunnable implements Runnable {
    final CrowdfundingSupportFragment fragment;

    RefreshCompleteRunnable(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
