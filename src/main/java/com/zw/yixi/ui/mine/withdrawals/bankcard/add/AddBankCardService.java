/*
 * Retrofit endpoint that posts the add-bank-card map as the request body and emits the parsed
 * AddEntity.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 添加银行卡
 */

interface AddBankCardService {

    @POST("user/add_bind_bank.json")
    rx.Observable<AddEntity> postAddBankCard(@Body android.support.v4.util.ArrayMap<String, Object> param);
}
