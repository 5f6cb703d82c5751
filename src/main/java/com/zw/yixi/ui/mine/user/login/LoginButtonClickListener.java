/*
 * On a login button click, disables the button and passes the account and password text to the
 * presenter.
 */
package com.zw.yixi.ui.mine.user.login;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {

    final LoginView view;

    LoginButtonClickListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The button stays off until a failure, a server message or an edit in either field
        // enables it again.
        view.loginButton.setEnabled(false);
        String username = view.accountEdit.getText().toString();
        String password = view.passwordEdit.getText().toString();
        view.getPresenter().login(username, password);
    }
}
