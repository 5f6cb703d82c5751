/*
 * Reloads the detail through the presenter whenever the session token changes, so both login and
 * logout refresh the screen.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.user.SessionListener;

class LoginStateListener extends SessionListener {

    final DetailPresenter presenter;

    LoginStateListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onTokenChanged() {
        presenter.refreshLoginState();
    }
}
