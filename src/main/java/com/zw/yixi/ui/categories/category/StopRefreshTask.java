package com.zw.yixi.ui.categories.category;

/**
 * Run through post from scheduleRefreshComplete, on the refresh layout's queue.
 */
class StopRefreshTask implements Runnable {
    final CrowdfundingFragment fragment;

    StopRefreshTask(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
