/*
 * Filter after the avatar update request. A success code passes only when the response carries a
 * User. A failure code hides the upload progress and shows the server message before the item is
 * dropped.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class AvatarResultChecker implements Func1<InfoEntity, Boolean> {

  final UserInfoModel model;

  AvatarResultChecker(UserInfoModel model) {
    this.model = model;
  }

  @Override public Boolean call(InfoEntity entity) {
    if (ErrorHandler.isSuccess(entity.getCode())) {
      return entity.getSuccessInfo() != null;
    }
    model.getPresenter().hideProgressAndShowGenderError(entity.getMsg());
    return false;
  }
}
