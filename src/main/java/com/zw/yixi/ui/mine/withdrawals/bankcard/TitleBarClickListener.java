/*
 * Routes title bar taps to the controller: the right-hand menu starts adding a card, and the left
 * navigation goes back.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarClickListener extends TitleBarCallback {

    final CardsView view;

    TitleBarClickListener(CardsView view) {
        this.view = view;
    }

    @Override public void onRightClick() {
        // open add card activity
        view.getPresenter().onAddClick();
    }

    @Override public void onLeftClick() {
        view.getPresenter().onBackPressed();
    }
}
