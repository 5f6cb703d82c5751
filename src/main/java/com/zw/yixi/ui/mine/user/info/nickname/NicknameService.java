/*
 * Retrofit interface that posts the parameter map as the request body to user/index.json and
 * returns the response as an Observable.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface NicknameService {

    @POST("user/index.json")
    Observable<NicknameEntity> postUser(@Body android.support.v4.util.ArrayMap params);
}
