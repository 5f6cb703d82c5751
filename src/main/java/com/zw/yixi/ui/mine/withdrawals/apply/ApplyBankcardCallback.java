/*
 * Receives the card picked in the bank-card picker. It keeps the card id in ApplyModel for the
 * next submit and asks the presenter to show the card's name and number.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import com.zw.yixi.ui.mine.withdrawals.bankcard.OnCardPickedListener;

class ApplyBankcardCallback implements OnCardPickedListener {

    final ApplyModel model;

    ApplyBankcardCallback(ApplyModel model) {
        this.model = model;
    }

    @Override
    public void onCardPicked(int id, String name, String cardNumber) {
        model.bankcardId = id;
        model.getPresenter().showBankcard(id, name, cardNumber);
    }
}
