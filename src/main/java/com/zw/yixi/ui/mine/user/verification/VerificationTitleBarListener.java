/*
 * Handles the title bar buttons: left goes back, and right either opens the fill-in form or
 * submits it. Right submits as an edit when the state view marked the record editable, and as a
 * new record otherwise. The three fields are read as typed.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.weiget.TitleBarCallback;

class VerificationTitleBarListener extends TitleBarCallback {

    final VerificationView view;

    VerificationTitleBarListener(VerificationView view) {
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        view.getHostActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        if (view.editable && !view.formShown) {
            view.getPresenter().resetFillForm();
        } else {
            String name = view.realNameView.getText().toString();
            String id = view.identityNumberView.getText().toString();
            String phone = view.phoneNumberView.getText().toString();

            if (view.editable) {
                view.getPresenter().submitEditedInfo(name, id, phone);
            } else {
                view.getPresenter().submitNewInfo(name, id, phone);
            }
        }
    }

}
