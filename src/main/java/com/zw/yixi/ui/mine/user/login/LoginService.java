package com.zw.yixi.ui.mine.user.login;

import c.j;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface LoginService {

    /**
     * The path is resolved against the base URL given to ApiClient.createService, and params is
     * sent as the body.
     */
    @POST("login.json")
    j<LoginEntity> postLogin(@Body android.support.v4.f.a_2 params);
}
