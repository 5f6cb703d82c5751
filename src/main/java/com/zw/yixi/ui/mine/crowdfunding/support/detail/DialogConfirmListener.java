/*
 * Positive-button callback for the handle-order dialog; it passes the clicked MaterialDialog to
 * handleConfirm(), which checks the input and decides whether to dismiss it.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DialogConfirmListener implements MaterialDialog.SingleButtonCallback {

    private final HandleOrderDialog dialog;

    DialogConfirmListener(HandleOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction action) {
        this.dialog.handleConfirm(materialDialog);
    }
}
