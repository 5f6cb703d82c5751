package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.entity.BaseResponse;

/**
 * 地区
 * */

class RegionEntity extends BaseResponse<Country[]> {
}
