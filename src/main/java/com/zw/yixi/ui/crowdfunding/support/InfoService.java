/*
 * Retrofit definition of the info request: a POST whose JSON body is the given parameter map.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface InfoService {
    @POST("user/support_fundrais.json")
    Observable<InfoEntity> fetchInfo(@Body ArrayMap<String, Object> hashMap);
}
