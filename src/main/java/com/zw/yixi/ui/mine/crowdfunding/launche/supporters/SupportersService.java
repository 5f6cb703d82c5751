package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import c.j;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface SupportersService {

    /**
     * Posts the parameter map as the body and returns the supporters response.
     */
    @POST("user/fundrais_second.json")
    j<SupportersEntity> postSupporters(@Body android.support.v4.f.a_2 params);
}
