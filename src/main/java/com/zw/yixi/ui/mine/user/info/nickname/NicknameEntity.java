/*
 * Response type for the nickname update, with a User as its payload.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import com.zw.yixi.entity.BaseResponse;
import com.zw.yixi.entity.User;

class NicknameEntity extends BaseResponse<User> {
}
