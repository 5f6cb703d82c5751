/*
 * Builds the parameters for marking an order handled with its express company and tracking number,
 * and returns the POST call's Observable, set to do its work on the IO scheduler and deliver
 * results on the Android main thread.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;

class HandleOrderRequest extends BaseApi {

    static Observable<HandleEntity> requestHandleOrder(int uid, String hash, String orderId, String companyName, String trackingNumber) {
        ArrayMap params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", hash);
        params.put("orderId", orderId);
        params.put("trackingNumber", trackingNumber);
        // companyName is sent under the key express.
        params.put("express", companyName);
        return ApiClient.createService("https://api.crowdfund.example", HandleOrderService.class)
                .postHandleOrder(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
