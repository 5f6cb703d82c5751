/*
 * Runnable that starts the fragment's refresh layout refreshing when it is posted to that layout.
 */
package com.zw.yixi.ui.mine.withdrawals;

class AutoRefreshTask implements Runnable {

    final WithdrawalsFragment fragment;

    AutoRefreshTask(WithdrawalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
