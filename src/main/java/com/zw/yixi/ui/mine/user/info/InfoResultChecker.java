/*
 * Filter for the gender update response. A success code lets the item through to InfoToUserMapper;
 * any other code shows the server message and drops it.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class InfoResultChecker implements Func1<InfoEntity, Boolean> {

  final UserInfoModel model;

  InfoResultChecker(UserInfoModel model) {
    this.model = model;
  }

  @Override public Boolean call(InfoEntity entity) {
    if (ErrorHandler.isSuccess(entity.getCode())) {
      return true;
    }
    model.getPresenter().showMessage(entity.getMsg());
    return false;
  }
}
