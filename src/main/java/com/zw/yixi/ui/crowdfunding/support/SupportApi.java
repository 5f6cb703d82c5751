/*
 * Builds the two request bodies of the support screen as maps and returns Retrofit observables for
 * them. Each is subscribed on the IO scheduler and observed on the Android main thread, so
 * callbacks may touch views.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SupportApi extends BaseApi {
    static Observable<OrderEntity> requestOrder(int uid, String hash,
            int fundraisId, int goodsId, int type, int payment, double price, int payNum,
            String desc, int receiptId) {
        ArrayMap<String, Object> hashMap = new ArrayMap<>();
        hashMap.put("uid", uid);
        hashMap.put("hash", hash);
        hashMap.put("fundraisId", fundraisId);
        hashMap.put("goodsId", goodsId);
        hashMap.put("type", type);
        hashMap.put("price", price);
        // payNum is sent only for type 1 rewards; for other types the key is left out of the body.
        if (type == 1) {
            hashMap.put("payNum", payNum);
        }
        hashMap.put("payment", payment);
        hashMap.put("description", desc);
        // A receiptId of 0 or less leaves the key out; the presenter passes 0 when no address is
        // set.
        if (receiptId > 0) {
            hashMap.put("receiptId", receiptId);
        }
        return ApiClient.createService("https://api.app.example", OrderService.class)
                .submitOrder(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    static Observable<InfoEntity> requestInfo(int uid, String hash, int fundraisId) {
        ArrayMap<String, Object> hashMap = new ArrayMap<>();
        hashMap.put("uid", uid);
        hashMap.put("hash", hash);
        hashMap.put("fundraisId", fundraisId);
        return ApiClient.createService("https://api.app.example", InfoService.class)
                .fetchInfo(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
