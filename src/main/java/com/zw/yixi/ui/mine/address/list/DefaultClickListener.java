/*
 * Turns a tap on the default marker into onSetDefault with the holder's current id and position,
 * and skips it while no listener is set.
 */
package com.zw.yixi.ui.mine.address.list;

import android.view.View;

class DefaultClickListener implements View.OnClickListener {
    final AddressViewHolder holder;

    DefaultClickListener(AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onSetDefault(holder.addressId, holder.position);
        }
    }
}
