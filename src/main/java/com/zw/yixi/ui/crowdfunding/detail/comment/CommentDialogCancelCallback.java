/*
 * Cancel-button handler for the comment dialog. Auto-dismiss is off, so this handler closes the
 * dialog itself, without reading the typed text.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CommentDialogCancelCallback implements MaterialDialog.SingleButtonCallback {

    final CommentDialog dialog;

    CommentDialogCancelCallback(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }
}
