/*
 * Callback a card row uses to report a delete tap with its card and position.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

public interface OnCardDeleteListener {

    void onDeleteClick(Card card, int position);
}
