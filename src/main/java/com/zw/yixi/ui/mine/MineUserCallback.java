/*
 * Session listener that the presenter registers while it is resumed; it turns each session event
 * into a header update or navigation on the presenter's fragment.
 */
package com.zw.yixi.ui.mine;

import com.zw.yixi.entity.User;
import com.zw.yixi.user.SessionListener;

class MineUserCallback extends SessionListener {

    final MinePresenter presenter;

    MineUserCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSessionExpired() {
        // On expiry, navigation to the main and login screens happens first, and the header is
        // reset afterwards.
        presenter.getView().openMainAndLogin();
        presenter.getView().showLoggedOut();
    }

    @Override
    public void onLogout() {
        presenter.getView().showLoggedOut();
    }

    @Override
    public void onUserChanged(User user) {
        presenter.getView().showUser(user);
    }
}
