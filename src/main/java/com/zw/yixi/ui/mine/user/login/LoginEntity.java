/*
 * Response type for the login request, with a User as its payload.
 */
package com.zw.yixi.ui.mine.user.login;

import com.zw.yixi.entity.BaseResponse;
import com.zw.yixi.entity.User;

class LoginEntity extends BaseResponse<User> {
}
