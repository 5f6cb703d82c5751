/*
 * Runnable posted by stopRefreshing. It tells the fragment's pull layout that the refresh is
 * complete.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

class StopRefreshTask implements Runnable {

    final HandledSupportersFragment fragment;

    StopRefreshTask(HandledSupportersFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
