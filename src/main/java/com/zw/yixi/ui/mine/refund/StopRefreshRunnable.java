/*
 * Ends the pull-to-refresh animation once a refreshing load has finished.
 */
package com.zw.yixi.ui.mine.refund;

class StopRefreshRunnable implements Runnable {

    final RefundFragment fragment;

    StopRefreshRunnable(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }

}
