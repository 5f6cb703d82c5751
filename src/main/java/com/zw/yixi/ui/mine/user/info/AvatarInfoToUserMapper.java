/*
 * Map step in the avatar upload chain that turns the update response into its User payload, which
 * AvatarResultChecker has already required to be non-null.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.entity.User;

import rx.functions.Func1;

class AvatarInfoToUserMapper implements Func1<InfoEntity, User> {

  final UserInfoModel model;

  AvatarInfoToUserMapper(UserInfoModel model) {
    this.model = model;
  }

  @Override public User call(InfoEntity entity) {
    return entity.getSuccessInfo();
  }
}
