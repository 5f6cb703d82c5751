/*
 * Typed server reply for a password change; it adds nothing to the base response's code and
 * message.
 */
package com.zw.yixi.ui.mine.user.password;

import com.zw.yixi.entity.BaseResponse;

class PasswordEntity extends BaseResponse {
}
