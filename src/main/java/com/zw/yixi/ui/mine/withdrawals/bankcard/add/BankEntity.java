package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.entity.BaseResponse;

/**
 * 银行列表
 * */

class BankEntity extends BaseResponse<Bank[]> {
}
