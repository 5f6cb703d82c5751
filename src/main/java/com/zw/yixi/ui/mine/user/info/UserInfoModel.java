/*
 * Holds the background work of the user info screen: the gender update stream, the avatar upload
 * chain and the crop target it shares with PhotoSelectCallback. Activity results from the selector
 * and crop screens arrive here: a picked photo leads to cropping, and the crop result leads the
 * presenter to upload cropFile. Each stream's Subscription is kept so the presenter can cancel it
 * on pause.
 */
package com.zw.yixi.ui.mine.user.info;

import android.content.Intent;
import android.net.Uri;

import com.zw.yixi.api.MultipartHelper;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.photo.selector.SelectorResultHandler;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UserInfoModel extends BaseModel<UserInfoPresenter> {

  /**
   * Shared with PhotoSelectCallback, which sets cropFile on each pick and cropUri only once;
   * cropFile stays null until a photo has been picked.
   */
  Uri cropUri;
  File cropFile;
  private Subscription genderSubscription;
  private Subscription avatarSubscription;

  void updateGender(int userId, String token, int gender) {
    genderSubscription = UserInfoService.updateGender(userId, token, gender)
        .filter(new InfoResultChecker(this))
        .map(new InfoToUserMapper(this))
        .subscribe(new GenderUpdateSubscriber(this));
  }

  void cancelGenderUpdate() {
    if (genderSubscription != null && !genderSubscription.isUnsubscribed()) {
      genderSubscription.unsubscribe();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results are ignored for every request code.
    if (resultCode != android.app.Activity.RESULT_OK) {
      return;
    }
    // The selector handler receives every OK result; the request-code switch below runs after it,
    // independently.
    SelectorResultHandler.handleResult(requestCode, resultCode, data,
        new PhotoSelectCallback(this));
    switch (requestCode) {
      // upload the cropped avatar
      case 102:
        getPresenter().uploadAvatar(cropFile);
        break;
      default:
        break;
    }
  }

  void uploadAvatar(int userId, String hash, File file, String destDir) {
    // The upload runs on io; its result is checked and unwrapped, then flatMapped into the avatar
    // update request. Steps after observeOn run on the main thread.
    avatarSubscription = MultipartHelper.upload(hash, file, destDir)
        .filter(new UploadResultChecker(this))
        .subscribeOn(Schedulers.io())
        .map(new UploadResultMapper(this))
        .flatMap(new AvatarUpdateMapper(this, userId, hash))
        .observeOn(AndroidSchedulers.mainThread())
        .filter(new AvatarResultChecker(this))
        .map(new AvatarInfoToUserMapper(this))
        .subscribe(new AvatarUpdateSubscriber(this));
  }

  void cancelAvatarUpload() {
    if (avatarSubscription != null && !avatarSubscription.isUnsubscribed()) {
      avatarSubscription.unsubscribe();
      // Only a still-active upload hides the dialog here; a chain that has finished is already
      // unsubscribed.
      getPresenter().getView().hideUploadProgress();
    }
  }
}
