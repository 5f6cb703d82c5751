package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint that posts the parameter map as the request body and emits the parsed
 * DetailEntity.
 */
interface DetailService {
    @POST("user/fundrais_second_info.json")
    rx.Observable<DetailEntity> requestDetail(@Body android.support.v4.util.ArrayMap params);
}
