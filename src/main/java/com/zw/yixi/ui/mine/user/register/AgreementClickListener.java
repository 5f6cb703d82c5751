/*
 * Passes a tap on the agreement link to the registration presenter, which opens the user agreement
 * page through the view.
 */
package com.zw.yixi.ui.mine.user.register;

import android.view.View;

class AgreementClickListener implements SpanClickListener {
    final RegisterView registerView;

    AgreementClickListener(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    public void onSpanClick(View widget) {
        registerView.getPresenter().openAgreement();
    }
}
