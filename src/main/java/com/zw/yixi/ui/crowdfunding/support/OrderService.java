/*
 * Retrofit definition of the order submission: a POST whose JSON body is the given parameter map.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface OrderService {
    @POST("user/support_fundrais_submit.json")
    Observable<OrderEntity> submitOrder(@Body ArrayMap<String, Object> hashMap);
}
