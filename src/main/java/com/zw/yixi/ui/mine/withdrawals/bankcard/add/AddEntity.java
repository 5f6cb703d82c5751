package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.entity.BaseResponse;

/**
 * 添加银行卡
 */

class AddEntity extends BaseResponse {
}
