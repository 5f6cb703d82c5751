/*
 * Title bar callback for login that handles only the left button, passing it to the host
 * activity's back handling.
 */
package com.zw.yixi.ui.mine.user.login;

import com.zw.yixi.weiget.TitleBarCallback;

class LoginTitleBarListener extends TitleBarCallback {

    final LoginView view;

    LoginTitleBarListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        view.getHostActivity().onBackPressed();
    }

}
