package com.zw.yixi.ui.crowdfunding;

import android.support.v4.f.a_2;

import c.j;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * List endpoint. start and size travel in the POST body map.
 */
interface CrowdfundingService {
    @POST("fundrais.json")
    j<ListEntity> getCrowdfundingList(@Body a_2 params);
}
