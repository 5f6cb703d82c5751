/*
 * flatMap step of the avatar chain. Once the file upload succeeds, it takes the uploaded file URL
 * and starts a second request that saves that URL as the user's avatar, using the user id and hash
 * captured at construction.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.entity.UploadEntity;

import rx.Observable;
import rx.functions.Func1;

class AvatarUpdateMapper implements Func1<UploadEntity.Result, Observable<InfoEntity>> {

  final UserInfoModel model;
  final int userId;
  final String hash;

  AvatarUpdateMapper(UserInfoModel model, int userId, String hash) {
    this.model = model;
    this.userId = userId;
    this.hash = hash;
  }

  /**
   * Items from the returned Observable replace the upload result downstream.
   */
  @Override public Observable<InfoEntity> call(UploadEntity.Result result) {
    return UserInfoService.updateAvatar(userId, hash, result.getFileUrl());
  }
}
