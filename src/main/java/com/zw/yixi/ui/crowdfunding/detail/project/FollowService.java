/*
 * Retrofit definition of the favorite toggle: POSTs the map as the request body and emits one
 * FollowEntity.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface FollowService {

    @POST("user/fundrais_fav.json")
    rx.Observable<FollowEntity> postFavorite(@Body android.support.v4.util.ArrayMap<String, Object> map);
}
