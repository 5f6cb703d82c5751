/*
 * Retrofit endpoint for confirming receipt; the map built in SupportApi.confirmReceipt is sent as
 * the POST body.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface ReceiptService {

    @POST("user/confirm_receipt.json")
    Observable<ReceiptEntity> confirmReceipt(@Body ArrayMap<String, Object> params);
}
