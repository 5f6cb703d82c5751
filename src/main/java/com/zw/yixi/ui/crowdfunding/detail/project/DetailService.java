/*
 * Retrofit definition of the detail request: POSTs the map as the request body and emits one
 * DetailEntity.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface DetailService {

    @POST("fundrais/detail.json")
    rx.Observable<DetailEntity> getDetail(@Body android.support.v4.util.ArrayMap<String, Object> map);
}
