/*
 * Retrofit declaration of the password-change endpoint; the parameter map is serialized as the
 * POST request body.
 */
package com.zw.yixi.ui.mine.user.password;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface PasswordService {
    @POST("user/password.json")
    Observable<PasswordEntity> changePassword(@Body ArrayMap<String, Object> params);
}
