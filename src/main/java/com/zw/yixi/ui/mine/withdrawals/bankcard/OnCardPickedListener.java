/*
 * Receives the id, bank name and number of a card picked in select mode.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

public interface OnCardPickedListener {

    void onCardPicked(int id, String bankName, String bankCardNumber);
}
