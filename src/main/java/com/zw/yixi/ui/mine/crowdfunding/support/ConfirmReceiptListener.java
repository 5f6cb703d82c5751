/*
 * Forwards a tap on the confirm-receipt control to the bound listener, passing the order id of the
 * project the holder currently shows.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.view.View;

class ConfirmReceiptListener implements View.OnClickListener {
    final ProjectViewHolder owner;

    ConfirmReceiptListener(ProjectViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onConfirmReceipt(owner.project.getOrderId());
        }
    }
}
