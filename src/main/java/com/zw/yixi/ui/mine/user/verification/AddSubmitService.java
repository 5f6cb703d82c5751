/*
 * Retrofit POST endpoint that submits a first identity verification record as a map body.
 */
package com.zw.yixi.ui.mine.user.verification;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface AddSubmitService {

    @POST("user/add_id_auth.json")
    rx.Observable<SubmitEntity> requestAdd(@Body android.support.v4.util.ArrayMap<String, Object> map);
}
