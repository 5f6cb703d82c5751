/*
 * Runnable posted by startRefreshing. It makes the fragment's pull layout begin a refresh as if
 * pulled, which reaches the refresh handler.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

class StartRefreshTask implements Runnable {

    final HandledSupportersFragment fragment;

    StartRefreshTask(HandledSupportersFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();

    }
}
