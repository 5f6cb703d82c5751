/*
 * Drives the personal info screen between UserInfoFragment and UserInfoModel. On resume it reads
 * the current User from UserSession, draws it and registers UserInfoListener, which keeps the
 * cached user field up to date. On pause it unregisters the listener and cancels both background
 * streams. User actions are forwarded to the view or model using the cached user's id, current
 * values and avatar URL, and the model's callbacks return here to update progress and messages.
 */
package com.zw.yixi.ui.mine.user.info;

import android.net.Uri;

import com.zw.yixi.R;
import com.zw.yixi.entity.User;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.SessionListener;
import com.zw.yixi.user.UserSession;

import java.io.File;

class UserInfoPresenter extends BasePresenter<UserInfoFragment, UserInfoModel> {

  /**
   * Cached copy read on resume and replaced by UserInfoListener; openPreview, openGenderDialog,
   * changeGender and uploadAvatar all read it, so they require onResume to have run.
   */
  User user;

  private SessionListener userListener = new UserInfoListener(this);

  @Override protected void onResume() {
    user = UserSession.getUser();
    getView().showUser(user);
    // Registered after the first draw, so later session changes redraw the screen; removed again
    // in onPause.
    UserSession.addListener(userListener);
  }

  @Override public void onPause() {
    UserSession.removeListener(userListener);
    getModel().cancelGenderUpdate();
    getModel().cancelAvatarUpload();
  }

  void openAvatarPicker() {
    getView().openAvatarPicker();
  }

  void openPreview() {
    getView().openPreview(user.getAvatar());
  }

  void openVerification() {
    getView().openVerification();
  }

  void openNicknameEditor() {
    getView().openNicknameEditor();
  }

  void openGenderDialog() {
    getView().showGenderDialog(user.getGender());
  }

  void changeGender(int gender) {
    // Picking the value the user already has sends no request; for example, row 0 when getGender()
    // returns 0.
    if (user.getGender() == gender) {
      return;
    }
    getModel().updateGender(user.getId(), UserSession.getToken(), gender);
  }

  void refreshUserView() {
    getView().showUser(user);
  }

  void showGenderUpdateFailed() {
    getView().showMessage(getView().getString(R.string.failed_modify_gender));
  }

  void startCrop(Uri sourceUri, Uri destinationUri) {
    getView().startCrop(sourceUri, destinationUri);
  }

  String getExternalCachePath() {
    return getView().getHostActivity().getExternalCacheDir().toString();
  }

  void uploadAvatar(File file) {
    // cropFile is null if a crop result arrives before any photo was picked in this model, so a
    // path error is shown instead.
    if (file == null) {
      getView().showImagePathError();
      return;
    }
    getView().showUploadProgress();
    // The app's internal cache directory is passed to MultipartHelper as destDir.
    String destDir = getView().getContext().getCacheDir().getPath();
    getModel().uploadAvatar(user.getId(), UserSession.getToken(), file, destDir);
  }

  void showAvatarUploadFailed() {
    // Used when the upload returned a success code but no result.
    hideProgressAndShowError(getView().getString(R.string.failed_upload_avatar));
  }

  /**
   * Used by AvatarUpdateSubscriber.onError, after ErrorHandler has handled the exception.
   */
  void showAvatarUploadFailedAndHide() {
    getView().hideUploadProgress();
    getView().showMessage(getView().getString(R.string.failed_upload_avatar));
  }

  void hideProgressAndShowError(String error) {
    getView().hideUploadProgress();
    getView().showMessage(error);
  }

  /**
   * Called from AvatarResultChecker when the avatar update returns a failure code; it closes the
   * upload dialog in the same way as hideProgressAndShowError.
   */
  void hideProgressAndShowGenderError(String error) {
    getView().hideUploadProgress();
    getView().showMessage(error);
  }

  /**
   * Redraws from the cached user field, not from the User passed to AvatarUpdateSubscriber.
   */
  void onAvatarUpdated() {
    getView().hideUploadProgress();
    getView().showUser(user);
  }

  void showMessage(String message) {
    getView().showMessage(message);
  }
}
