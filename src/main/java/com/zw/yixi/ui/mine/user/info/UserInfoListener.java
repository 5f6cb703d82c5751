/*
 * Session listener that the presenter registers while the screen is resumed. A changed user
 * replaces the presenter's cached User and is redrawn, validation marks the screen verified, and
 * logout is ignored.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.entity.User;
import com.zw.yixi.user.SessionListener;

class UserInfoListener extends SessionListener {

  final UserInfoPresenter presenter;

  UserInfoListener(UserInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onLogout() {
  }

  @Override public void onUserChanged(User user) {
    presenter.user = user;
    presenter.getView().showUser(user);
  }

  @Override public void onValidated() {
    presenter.getView().showVerified();
  }
}
