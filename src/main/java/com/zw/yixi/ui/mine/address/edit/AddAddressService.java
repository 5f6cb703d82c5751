/*
 * Retrofit endpoints for creating and editing a receipt address. Both post the same parameter map
 * as the request body and return an AddEntity.
 */
package com.zw.yixi.ui.mine.address.edit;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface AddAddressService {

    @POST("user/add_receipt_address.json")
    rx.Observable<AddEntity> addAddress(@Body android.support.v4.util.ArrayMap params);

    @POST("user/edit_receipt_address.json")
    rx.Observable<AddEntity> editAddress(@Body android.support.v4.util.ArrayMap params);
}
