/*
 * Retrofit POST endpoint that fetches the current user's verification record from a map body.
 */
package com.zw.yixi.ui.mine.user.verification;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface InfoService {

    @POST("user/id_auth.json")
    rx.Observable<InfoEntity> requestInfo(@Body android.support.v4.util.ArrayMap<String, Object> map);
}
