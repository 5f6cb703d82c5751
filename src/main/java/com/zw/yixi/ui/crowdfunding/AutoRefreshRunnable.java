/*
 * Starts the fragment's pull-to-refresh in code, as if the user had pulled; it is posted so it
 * runs after the current UI pass.
 */
package com.zw.yixi.ui.crowdfunding;

class AutoRefreshRunnable implements Runnable {
    final CrowdfundingFragment fragment;

    AutoRefreshRunnable(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
