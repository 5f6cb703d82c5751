/*
 * Retrofit interface for the supporters request. The map built in SupportersApi is sent as the
 * body to the relative path below.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface SupportersService {

    @POST("user/fundrais_second.json")
    Observable<SupportersEntity> postSupporters(@Body android.support.v4.util.ArrayMap params);
}
