/*
 * Stops the pull-to-refresh spinner; the fragment posts it when a refresh ends in success or
 * error.
 */
package com.zw.yixi.ui.crowdfunding;

class RefreshCompleteRunnable implements Runnable {
    final CrowdfundingFragment fragment;

    RefreshCompleteRunnable(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
