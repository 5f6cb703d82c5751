package com.zw.yixi.ui.crowdfunding.support;

/**
 * Wraps refreshLayout.autoRefresh so it can be passed wherever a Runnable is taken.
 */
class RefreshRunnable implements Runnable {
    final CrowdfundingSupportFragment fragment;

    RefreshRunnable(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
