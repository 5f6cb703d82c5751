/*
 * Retrofit interface that POSTs the supporter request map as the body and returns an Observable of
 * the response.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface SupporterService {
    @POST("fundrais/support.json")
    rx.Observable<SupporterEntity> fetchSupporters(@Body ArrayMap map);
}
