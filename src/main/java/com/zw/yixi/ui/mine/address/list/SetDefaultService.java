/*
 * Retrofit endpoint for the set-default request; the parameter map is the POST body.
 */
package com.zw.yixi.ui.mine.address.list;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface SetDefaultService {
    @POST("user/edit_receipt_address.json")
    rx.Observable<SetDefaultEntity> setDefault(@Body android.support.v4.util.ArrayMap<String, Object> params);
}
