/*
 * Retrofit declaration of the registration endpoint; the parameter map is sent as the POST request
 * body.
 */
package com.zw.yixi.ui.mine.user.register;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface RegisterService {
    @POST("Login/register.json")
    Observable<RegisterEntity> register(@Body ArrayMap<String, Object> params);
}
