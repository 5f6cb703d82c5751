/*
 * Retrofit endpoint for a page of addresses; the parameter map is the POST body.
 */
package com.zw.yixi.ui.mine.address.list;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface ListService {
    @POST("user/receipt_address.json")
    rx.Observable<ListEntity> getList(@Body android.support.v4.util.ArrayMap<String, Object> params);
}
