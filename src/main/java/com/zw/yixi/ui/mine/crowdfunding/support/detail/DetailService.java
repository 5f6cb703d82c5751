package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The POST body is the parameter map built in DetailApi.fetchDetail.
 */
interface DetailService {
    @POST("user/fundrais_second_info.json")
    c.j<DetailEntity> requestDetail(@Body android.support.v4.f.a_2 params);
}
