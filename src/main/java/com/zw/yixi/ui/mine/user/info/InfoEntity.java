/*
 * Response type for the user info calls, whose success payload is a User.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.entity.BaseResponse;
import com.zw.yixi.entity.User;

class InfoEntity extends BaseResponse<User> {

}
