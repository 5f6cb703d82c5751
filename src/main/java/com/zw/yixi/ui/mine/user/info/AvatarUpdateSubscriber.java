/*
 * End of the avatar upload chain: a User that passed every check is saved to UserSession, and the
 * presenter hides the progress dialog and redraws. Any error goes to ErrorHandler and is reported
 * as a failed upload.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;

import rx.Observer;

class AvatarUpdateSubscriber implements Observer<User> {

  final UserInfoModel model;

  AvatarUpdateSubscriber(UserInfoModel model) {
    this.model = model;
  }

  @Override public void onNext(User user) {
    saveUserAndShowUpdated(user);
  }

  /**
   * Nothing to do on completion; the dialog is closed in onNext or by the result checkers.
   */
  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    ErrorHandler.handleError(e);
    model.getPresenter().showAvatarUploadFailedAndHide();
  }

  private void saveUserAndShowUpdated(User user) {
    UserSession.saveUser(user);
    model.getPresenter().onAvatarUpdated();
  }
}
