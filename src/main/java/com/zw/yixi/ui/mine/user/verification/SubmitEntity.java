/*
 * Untyped server reply to an add or edit submit.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.entity.BaseResponse;

class SubmitEntity extends BaseResponse {}
