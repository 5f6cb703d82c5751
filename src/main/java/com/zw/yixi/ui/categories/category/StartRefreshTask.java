package com.zw.yixi.ui.categories.category;

/**
 * Run through post from scheduleAutoRefresh, on the refresh layout's queue.
 */
class StartRefreshTask implements Runnable {
    final CrowdfundingFragment fragment;

    StartRefreshTask(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
