/*
 * Retrofit endpoint that posts the paging parameters as the request body.
 */
package com.zw.yixi.ui.search;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface SearchService {

    @POST("fundrais.json")
    rx.Observable<SearchEntity> fetchResults(@Body android.support.v4.util.ArrayMap<String, Object> params);
}
