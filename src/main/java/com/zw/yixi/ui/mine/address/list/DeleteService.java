/*
 * Retrofit endpoint for the delete request; the parameter map is the POST body.
 */
package com.zw.yixi.ui.mine.address.list;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface DeleteService {
    @POST("user/del_receipt_address.json")
    rx.Observable<DeleteEntity> deleteAddress(@Body android.support.v4.util.ArrayMap<String, Object> params);
}
