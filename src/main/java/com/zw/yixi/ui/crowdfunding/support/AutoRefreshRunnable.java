/*
 * Runnable posted to the support screen's refresh layout that starts a pull-to-refresh load
 * automatically, without the user pulling.
 */
package com.zw.yixi.ui.crowdfunding.support;

/**
 * 刷新任务
 */

class AutoRefreshRunnable implements Runnable {

    final CrowdfundingSupportFragment fragment;

    AutoRefreshRunnable(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }

}
