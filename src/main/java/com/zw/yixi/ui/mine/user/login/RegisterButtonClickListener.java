/*
 * Sends a tap on the register prompt to the login presenter, which asks the view to open
 * registration.
 */
package com.zw.yixi.ui.mine.user.login;

import android.view.View;

class RegisterButtonClickListener implements View.OnClickListener {

    final LoginView view;

    RegisterButtonClickListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.getPresenter().onRegisterClick();
    }

}
