/*
 * Makes the registration title bar's left button behave like the system Back key for the host
 * activity.
 */
package com.zw.yixi.ui.mine.user.register;

import com.zw.yixi.weiget.TitleBarCallback;

class BackClickListener extends TitleBarCallback {
    final RegisterView registerView;

    BackClickListener(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    public void onLeftClick() {
        registerView.getHostActivity().onBackPressed();
    }
}
