/*
 * Makes the title bar's left button act like the system Back key for the password screen's host
 * activity.
 */
package com.zw.yixi.ui.mine.user.password;

import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarBackListener extends TitleBarCallback {
    final PasswordView passwordView;

    TitleBarBackListener(PasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void onLeftClick() {
        passwordView.getHostActivity().onBackPressed();
    }
}
