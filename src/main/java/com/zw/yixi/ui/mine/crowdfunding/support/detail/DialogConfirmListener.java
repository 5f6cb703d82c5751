package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

/**
 * Hands the clicked dialog to handleConfirm, which decides whether to dismiss it.
 */
class DialogConfirmListener implements v {

    private final HandleOrderDialog dialog;

    DialogConfirmListener(HandleOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(h materialDialog, c_2 action) {
        this.dialog.handleConfirm(materialDialog);
    }
}
