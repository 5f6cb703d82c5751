/*
 * Response wrapper whose success payload is an array of refunds.
 */
package com.zw.yixi.ui.mine.refund;

import com.zw.yixi.entity.BaseResponse;

class RefundEntity extends BaseResponse<Refund[]> {

}
