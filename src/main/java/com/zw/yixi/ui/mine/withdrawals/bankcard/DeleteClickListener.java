/*
 * Forwards a tap on a row's delete label with the holder's current card and position, and ignores
 * it while no listener is set.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final CardViewHolder holder;

    DeleteClickListener(CardViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        if (holder.deleteListener != null) {
            holder.deleteListener.onDeleteClick(holder.card, holder.position2);
        }
    }
}
