/*
 * Handles clicks on one row. It reads the holder's current supporter and listener at click time,
 * so each rebind changes what a click reports.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SupporterViewHolder holder;

    ItemClickListener(SupporterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The listener is null when the adapter had none at bind time, and then the click does
        // nothing.
        if (holder.listener != null) {
            holder.listener.onSupporterClick(holder.supporter);
        }
    }
}
