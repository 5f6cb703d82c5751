/*
 * Retrofit definition of the submit endpoint; it posts the parameter map as the request body.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

interface ApplyService {

    @POST("user/withdrawals_submit.json")
    Observable<ApplyEntity> submit(@Body ArrayMap<String, Object> requestBody);
}
