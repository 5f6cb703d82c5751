package com.zw.yixi.ui.mine.withdrawals.bankcard;

/**
 * Posted to the refresh layout by CardsView.autoRefresh after a refresh attempt ends, whether it
 * succeeded or failed.
 */
class AutoRefreshTask implements Runnable {

    final CardsView cardsView;

    AutoRefreshTask(CardsView cardsView) {
        this.cardsView = cardsView;
    }

    @Override
    public void run() {
        cardsView.refreshLayout.refreshComplete();
    }
}
