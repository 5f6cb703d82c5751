/*
 * Runnable that starts the fragment's pull-to-refresh animation when run from the layout's UI
 * queue.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

class AutoRefreshTask implements Runnable {

    final SupportersFragment fragment;

    AutoRefreshTask(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
