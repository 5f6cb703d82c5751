package com.zw.yixi.ui.mine.user.info.nickname;

import c.j;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface NicknameService {

    /**
     * The path is resolved against the base URL given to ApiClient.createService, and params is
     * sent as the body.
     */
    @POST("user/index.json")
    j<NicknameEntity> postUser(@Body android.support.v4.f.a_2 params);
}
