package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

/**
 * Closes the dialog without reading the inputs or calling the listener.
 */
class DialogCancelListener implements v {

    private final HandleOrderDialog dialog;

    DialogCancelListener(HandleOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(h materialDialog, c_2 action) {
        materialDialog.dismiss();
    }
}
