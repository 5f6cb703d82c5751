/*
 * Typed server reply for registration; it adds nothing to the base response's code and message.
 */
package com.zw.yixi.ui.mine.user.register;

import com.zw.yixi.entity.BaseResponse;

class RegisterEntity extends BaseResponse {
}
