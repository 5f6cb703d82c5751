/*
 * Retrofit endpoint that posts a parameter map and returns the address detail response.
 */
package com.zw.yixi.ui.mine.address.edit;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface AddressDetailService {

    @POST("user/info_receipt_address.json")
    rx.Observable<DetailEntity> getAddressDetail(@Body android.support.v4.util.ArrayMap params);
}
