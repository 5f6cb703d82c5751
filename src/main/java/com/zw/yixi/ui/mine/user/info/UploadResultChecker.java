/*
 * Filter right after the multipart avatar upload, with three outcomes. A failure code hides the
 * progress and shows the server message. A success with no result shows the generic upload
 * failure. Only a success with a result continues to UploadResultMapper.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.UploadEntity;

import rx.functions.Func1;

class UploadResultChecker implements Func1<UploadEntity, Boolean> {

  final UserInfoModel model;

  UploadResultChecker(UserInfoModel model) {
    this.model = model;
  }

  @Override public Boolean call(UploadEntity entity) {
    if (!ErrorHandler.isSuccess(entity.getCode())) {

      model.getPresenter().hideProgressAndShowError(entity.getMsg());
    } else if (entity.getSuccessInfo() == null) {
      model.getPresenter().showAvatarUploadFailed();
    } else {
      return true;
    }
    return false;
  }
}
