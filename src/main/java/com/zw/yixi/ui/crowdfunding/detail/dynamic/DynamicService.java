package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface DynamicService {

    /**
     * Sends start, size and fundraisId as the request body.
     */
    @POST("fundrais/track.json")
    c.j<DynamicEntity> trackDynamics(@Body android.support.v4.f.a_2<String, Object> params);
}
