/*
 * Requests one order's detail from the server. It sends the user id, session token, order id and
 * type as a POST body, does the network work on the io scheduler, and delivers results on the
 * Android main thread.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class DetailApi extends BaseApi {
    static rx.Observable<DetailEntity> fetchDetail(int uid, String token, int orderId, int type) {
        android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        // The session token goes under the key "hash".
        params.put("hash", token);
        params.put("id", orderId);
        params.put("type", type);

        return ApiClient.createService("http://api.crowdfund.example", DetailService.class)
                .requestDetail(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
