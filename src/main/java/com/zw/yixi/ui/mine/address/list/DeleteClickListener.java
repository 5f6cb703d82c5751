/*
 * Turns a tap on delete into onDelete with the holder's current id and position, and skips it
 * while no listener is set.
 */
package com.zw.yixi.ui.mine.address.list;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final AddressViewHolder holder;

    DeleteClickListener(AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onDelete(holder.addressId, holder.position);
        }
    }
}
