/*
 * Retrofit declaration of the list endpoint; the paging map is sent as the POST body.
 */
package com.zw.yixi.ui.crowdfunding;

import android.support.v4.util.ArrayMap;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface CrowdfundingService {
    @POST("fundrais.json")
    Observable<ListEntity> getCrowdfundingList(@Body ArrayMap params);
}
