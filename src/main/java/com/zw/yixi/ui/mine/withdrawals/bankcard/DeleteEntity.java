/*
 * Response for a delete call; only its code and message are read.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.entity.BaseResponse;

class DeleteEntity extends BaseResponse {
}
