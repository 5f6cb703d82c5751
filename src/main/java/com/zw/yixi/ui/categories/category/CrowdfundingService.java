/*
 * Retrofit endpoint: a POST to fundrais.json whose body is the sid, start and size map.
 */
package com.zw.yixi.ui.categories.category;

import android.support.v4.util.ArrayMap;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface CrowdfundingService {
    @POST("fundrais.json")
    Observable<CategoryEntity> fetchPage(@Body ArrayMap<String, Integer> map);
}
