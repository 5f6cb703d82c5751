package com.zw.yixi.ui.categories.category;

import android.support.v4.f.a_2;

import c.j;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface CrowdfundingService {
    /**
     * Paging parameters are sent as the request body, not as query parameters.
     */
    @POST("fundrais.json")
    j<CategoryEntity> fetchPage(@Body a_2<String, Integer> map);
}
