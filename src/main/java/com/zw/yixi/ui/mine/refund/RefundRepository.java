/*
 * Builds the parameter map for one page of refunds, with 20 items per page. It calls the API on
 * the IO scheduler and delivers the result on the Android main thread, where the model's
 * subscriber touches the views.
 */
package com.zw.yixi.ui.mine.refund;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class RefundRepository extends BaseApi {

    static rx.Observable<RefundEntity> fetchRefunds(int uid, String hash,
                                          int pageIndex) {
        return fetchRefundPage(uid, hash, pageIndex, 20);
    }

    private static rx.Observable<RefundEntity> fetchRefundPage(int uid, String hash,
                                                     int pageIndex,
                                                     int itemCount) {
        android.support.v4.util.ArrayMap params =
                new android.support.v4.util.ArrayMap();
        params.put("uid", uid);
        params.put("hash", hash);
        // Pages count from 1. Example: page 3 gives start (3-1)*20 = 40 and size 20.
        params.put("start", (pageIndex - 1) * itemCount);
        params.put("size", itemCount);
        return ApiClient.createService("https://api.crowdfund.example",
                        RefundApi.class)
                .requestRefunds(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
