package com.zw.yixi.ui.mine.address.list;

import android.view.View;

/**
 * Forwards an edit tap with the id and position from the last bind; ignored without a listener.
 */
class EditClickListener implements View.OnClickListener {
    final AddressViewHolder holder;

    EditClickListener(AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onEdit(holder.addressId, holder.position);
        }
    }
}
