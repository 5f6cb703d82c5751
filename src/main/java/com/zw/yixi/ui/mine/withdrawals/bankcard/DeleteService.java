/*
 * Retrofit endpoint that posts the delete parameter map holding the card id.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface DeleteService {

    @POST("user/del_bind_bank.json")
    rx.Observable<DeleteEntity> deleteCard(@Body android.support.v4.util.ArrayMap params);
}
