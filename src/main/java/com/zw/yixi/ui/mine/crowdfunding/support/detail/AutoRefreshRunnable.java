/*
 * Asks the support detail fragment's pull-to-refresh layout to start refreshing, as a task the
 * fragment posts to that layout.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

class AutoRefreshRunnable implements Runnable {

    private final DetailView fragment;

    AutoRefreshRunnable(DetailView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
