/*
 * Retrofit POST endpoint that resubmits an edited identity verification record, with the same map
 * body as the add call.
 */
package com.zw.yixi.ui.mine.user.verification;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface EditSubmitService {

    @POST("user/edit_id_auth.json")
    rx.Observable<SubmitEntity> requestEdit(@Body android.support.v4.util.ArrayMap<String, Object> map);
}
