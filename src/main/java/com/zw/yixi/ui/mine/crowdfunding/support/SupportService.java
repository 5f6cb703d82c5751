/*
 * Retrofit endpoint for the paged support list; the map from SupportApi.requestSupports is sent as
 * the POST body.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface SupportService {
    @POST("user/my_second.json")
    Observable<SupportEntity> loadSupports(@Body ArrayMap<String, Object> params);
}
