/*
 * Click handler on the life photo tile that asks the presenter to open the photo selector for it.
 */
package com.zw.yixi.ui.mine.user.verification;

import android.view.View;

class LifeClickListener implements View.OnClickListener {

    final VerificationView view;

    LifeClickListener(VerificationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.getPresenter().pickLifePhoto();
    }
}
