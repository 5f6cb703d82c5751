package com.zw.yixi.ui.categories.category;

/**
 * Run through post from scheduleAutoRefresh when the page's controller resumes.
 */
class StartRefreshTask implements Runnable {
    final CrowdfundingFragment fragment;

    StartRefreshTask(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
