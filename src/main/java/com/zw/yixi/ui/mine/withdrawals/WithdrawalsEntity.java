/*
 * Response type whose success payload is a Withdrawals; the code and message come from
 * BaseResponse.
 */
package com.zw.yixi.ui.mine.withdrawals;

import com.zw.yixi.entity.BaseResponse;

class WithdrawalsEntity extends BaseResponse<Withdrawals> {
}
