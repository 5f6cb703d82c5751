/*
 * Click handler on the front card tile that asks the presenter to open the selector tagged
 * positive.
 */
package com.zw.yixi.ui.mine.user.verification;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final VerificationView view;

    PositiveClickListener(VerificationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.getPresenter().pickPositivePhoto();
    }
}
