package com.zw.yixi.ui.crowdfunding.support;

/**
 * Ends the refresh once an info load has finished or failed.
 */
class RefreshRunnable implements Runnable {
    final CrowdfundingSupportFragment fragment;

    RefreshRunnable(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
