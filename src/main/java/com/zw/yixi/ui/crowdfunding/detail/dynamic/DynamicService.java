/*
 * Retrofit interface that posts the paging parameter map as the JSON body to the update list
 * endpoint.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface DynamicService {

    @POST("fundrais/track.json")
    rx.Observable<DynamicEntity> trackDynamics(@Body android.support.v4.util.ArrayMap<String, Object> params);
}
