/*
 * Handles the register tap. If the password differs from its confirmation, it only shows a
 * mismatch toast; otherwise it disables the button and passes the account, nickname and password
 * to the presenter.
 */
package com.zw.yixi.ui.mine.user.register;

import android.view.View;

import com.zw.yixi.R;
import com.zw.yixi.util.ToastUtils;

class RegisterClickListener implements View.OnClickListener {
    final RegisterView registerView;

    RegisterClickListener(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    public void onClick(View v) {
        final String password = registerView.passwordView.getText().toString();
        final String confirm = registerView.confirmPasswordView.getText().toString();
        if (!registerView.getPresenter().passwordsMatch(password, confirm)) {
            ToastUtils.showShort(R.string.password_mismatch);
        } else {
            // A disabled button receives no second tap, which prevents a duplicate registration;
            // the error and failure callbacks re-enable it.
            registerView.registerButton.setEnabled(false);
            final String account = registerView.accountView.getText().toString();
            final String nick = registerView.nicknameView.getText().toString();
            registerView.getPresenter().submitRegister(account, nick, password);
        }
    }
}
