/*
 * Negative-button callback for the handle-order dialog; that dialog turns auto-dismiss off, so
 * this callback closes it itself and submits nothing.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DialogCancelListener implements MaterialDialog.SingleButtonCallback {

    private final HandleOrderDialog dialog;

    DialogCancelListener(HandleOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction action) {
        materialDialog.dismiss();
    }
}
