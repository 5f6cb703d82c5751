/*
 * Retrofit POST endpoint that sends the map as the body and returns one refund page.
 */
package com.zw.yixi.ui.mine.refund;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface RefundApi {

    @POST("user/fundrais_refund.json")
    rx.Observable<RefundEntity> requestRefunds(@Body android.support.v4.util.ArrayMap params);

}
