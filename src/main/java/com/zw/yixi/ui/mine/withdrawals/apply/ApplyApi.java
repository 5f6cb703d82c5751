/*
 * Sends a withdrawal request made of the user id, session hash, amount and chosen bank card, and
 * delivers the server reply on the Android main thread.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ApplyApi extends BaseApi {

    static Observable<ApplyEntity> submitWithdrawals(int uid, String hash, double price, int bankId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", hash);
        params.put("bankId", bankId);
        params.put("price", price);
        // The call runs on the io scheduler, and results arrive on the main thread so subscribers
        // can update views directly.
        return ApiClient.createService("https://api.service.example", ApplyService.class)
                .submit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
