/*
 * Typed server reply whose success payload is one Info record.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.entity.BaseResponse;

class InfoEntity extends BaseResponse<Info> {}
