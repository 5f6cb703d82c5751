package com.zw.yixi.ui.mine.withdrawals.bankcard;

/**
 * Posted by refreshList on resume and when a card-added event arrives.
 */
class RefreshTask implements Runnable {
    final CardsView view;

    RefreshTask(CardsView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshLayout.autoRefresh();
    }
}
