/*
 * OK-button handler that passes the MaterialDialog to CommentDialog.submit, which checks the text
 * and decides whether to dismiss.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CommentDialogSubmitCallback implements MaterialDialog.SingleButtonCallback {

    final CommentDialog dialog;

    CommentDialogSubmitCallback(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        dialog.submit(materialDialog);
    }
}
