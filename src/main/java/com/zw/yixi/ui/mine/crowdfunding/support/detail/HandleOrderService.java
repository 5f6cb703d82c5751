/*
 * Retrofit interface for the POST that handles an order, sending the parameter map as the request
 * body.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import android.support.v4.util.ArrayMap;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface HandleOrderService {

    @POST("user/dealt_order_goods.json")
    Observable<HandleEntity> postHandleOrder(@Body ArrayMap params);
}
