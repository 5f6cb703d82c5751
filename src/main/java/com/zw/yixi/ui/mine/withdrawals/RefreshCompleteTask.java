/*
 * Runnable that ends the refresh state of the fragment's refresh layout;
 * WithdrawalsFragment.finishRefresh posts it.
 */
package com.zw.yixi.ui.mine.withdrawals;

class RefreshCompleteTask implements Runnable {

    final WithdrawalsFragment fragment;

    RefreshCompleteTask(WithdrawalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
