/*
 * Last stage of the gender update stream: a returned User is stored in UserSession and the
 * presenter redraws the view. Any error goes to ErrorHandler, followed by a failure toast.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;

import rx.Observer;

class GenderUpdateSubscriber implements Observer<User> {

  final UserInfoModel model;

  GenderUpdateSubscriber(UserInfoModel model) {
    this.model = model;
  }

  @Override public void onNext(User user) {
    saveUser(user);
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    ErrorHandler.handleError(e);
    model.getPresenter().showGenderUpdateFailed();
  }

  private void saveUser(User user) {
    UserSession.saveUser(user);
    // refreshUserView redraws from the presenter's user field, not directly from the User saved
    // here.
    model.getPresenter().refreshUserView();
  }
}
