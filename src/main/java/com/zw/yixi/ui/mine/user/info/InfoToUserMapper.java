/*
 * Map step of the gender update stream that unwraps the User payload from a response
 * InfoResultChecker accepted.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.entity.User;

import rx.functions.Func1;

class InfoToUserMapper implements Func1<InfoEntity, User> {

  final UserInfoModel model;

  InfoToUserMapper(UserInfoModel model) {
    this.model = model;
  }

  @Override public User call(InfoEntity entity) {
    return entity.getSuccessInfo();
  }
}
