/*
 * Response wrapper whose success payload is the array of cards for one page.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.entity.BaseResponse;

class CardsEntity extends BaseResponse<Card[]>{
}
