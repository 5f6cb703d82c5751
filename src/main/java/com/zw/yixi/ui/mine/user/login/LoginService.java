/*
 * Retrofit interface that posts the parameter map as the request body to login.json and returns
 * the response as an Observable.
 */
package com.zw.yixi.ui.mine.user.login;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface LoginService {

    @POST("login.json")
    Observable<LoginEntity> postLogin(@Body android.support.v4.util.ArrayMap params);
}
