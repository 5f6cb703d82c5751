package com.zw.yixi.ui.mine.withdrawals.bankcard;

/**
 * Posted to the refresh layout by CardsView.finishRefresh after a refresh attempt ends, whether it
 * succeeded or failed.
 */
class RefreshCompleteTask implements Runnable {

    final CardsView cardsView;

    RefreshCompleteTask(CardsView cardsView) {
        this.cardsView = cardsView;
    }

    @Override
    public void run() {
        cardsView.refreshLayout.refreshComplete();
    }
}
