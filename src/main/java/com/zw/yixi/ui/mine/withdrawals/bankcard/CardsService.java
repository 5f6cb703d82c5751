/*
 * Retrofit endpoint that posts the paging parameter map and returns one page of cards.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface CardsService {

    @POST("user/bind_bank.json")
    rx.Observable<CardsEntity> fetchCards(@Body android.support.v4.util.ArrayMap params);
}
