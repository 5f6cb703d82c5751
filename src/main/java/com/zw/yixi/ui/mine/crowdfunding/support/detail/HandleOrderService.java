package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import android.support.v4.f.a_2;

import c.j;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface HandleOrderService {

    /**
     * The params map is sent as the request body.
     */
    @POST("user/dealt_order_goods.json")
    j<HandleEntity> postHandleOrder(@Body a_2 params);
}
