/*
 * Posted runnable that starts the pull-to-refresh layout's automatic refresh on the given cards
 * screen.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

class AutoRefreshTask implements Runnable {
    final CardsView view;

    AutoRefreshTask(CardsView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshLayout.autoRefresh();
    }
}
