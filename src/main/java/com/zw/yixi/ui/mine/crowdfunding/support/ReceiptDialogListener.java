/*
 * Handles the confirm-receipt dialog's positive button by confirming the order id that
 * SupportFragment stored in pendingOrderId when it opened the dialog.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.dialog.DialogListener;

class ReceiptDialogListener extends DialogListener {
    final SupportFragment view;

    ReceiptDialogListener(SupportFragment view) {
        this.view = view;
    }

    @Override
    public void onPositiveClick() {
        view.getPresenter().confirmReceipt(view.pendingOrderId);
    }
}
