/*
 * Runnable that starts the pull-to-refresh layout's automatic refresh;
 * ProjectFragment.autoRefreshLater posts it to that layout.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

class AutoRefreshTask implements Runnable {
    final ProjectFragment fragment;

    AutoRefreshTask(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
