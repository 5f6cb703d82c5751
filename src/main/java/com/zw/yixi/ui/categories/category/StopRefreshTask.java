package com.zw.yixi.ui.categories.category;

/**
 * Run through post from scheduleRefreshComplete when the page's controller resumes.
 */
class StopRefreshTask implements Runnable {
    final CrowdfundingFragment fragment;

    StopRefreshTask(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
