/*
 * Forwards a tap on the avatar or nickname to the presenter, which opens user info or the login
 * page.
 */
package com.zw.yixi.ui.mine;

import android.view.View;

class UserInfoClickListener implements View.OnClickListener {

    final MineFragment fragment;

    UserInfoClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MinePresenter presenter = fragment.getPresenter();
        presenter.onUserInfoClick();
    }
}
