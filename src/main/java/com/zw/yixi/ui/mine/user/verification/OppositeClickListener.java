/*
 * Click handler on the opposite-side card tile that routes the tap to the presenter, which opens
 * the selector tagged opposote.
 */
package com.zw.yixi.ui.mine.user.verification;

import android.view.View;

class OppositeClickListener implements View.OnClickListener {

    final VerificationView view;

    OppositeClickListener(VerificationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.getPresenter().pickOppositePhoto();
    }
}
