package com.zw.yixi.ui.crowdfunding.detail.project;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface FollowService {

    /**
     * The body carries uid, hash, fundraisId and type as built in ProjectRequests.toggleFavorite.
     */
    @POST("user/fundrais_fav.json")
    c.j<FollowEntity> postFavorite(@Body android.support.v4.f.a_2<String, Object> map);
}
