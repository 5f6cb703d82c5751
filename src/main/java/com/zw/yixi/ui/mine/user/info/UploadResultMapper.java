/*
 * Map step that unwraps the uploaded file's result so AvatarUpdateMapper can read its URL;
 * UploadResultChecker has already required it to be non-null.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.entity.UploadEntity;

import rx.functions.Func1;

class UploadResultMapper implements Func1<UploadEntity, UploadEntity.Result> {

  final UserInfoModel model;

  UploadResultMapper(UserInfoModel model) {
    this.model = model;
  }

  @Override public UploadEntity.Result call(UploadEntity entity) {
    return entity.getSuccessInfo();
  }
}
