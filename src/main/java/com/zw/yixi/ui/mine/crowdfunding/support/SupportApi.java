/*
 * Builds the two network calls of this screen: a paged fetch of the user's supports and a receipt
 * confirmation. Both send uid and hash together with their own fields as a POST body map. Each
 * call runs on the io scheduler and delivers results on the Android main thread, so subscribers
 * may update views directly.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SupportApi extends BaseApi {

    static Observable<SupportEntity> fetchSupports(int userId, String token, int page) {
        // Page size. SupportPageSubscriber uses the same 20 to detect the last page, so the two
        // values must change together.
        final int pageCount = 20;

        return requestSupports(userId, token, page, pageCount);
    }

    private static Observable<SupportEntity> requestSupports(int userId, String token, int page, int pageCount) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", userId);
        params.put("hash", token);
        // Pages are 1-based and are turned into a row offset: page 1 starts at 0, and page 3
        // starts at (3 - 1) * 20 = 40.
        params.put("start", (page - 1) * pageCount);
        params.put("size", pageCount);

        SupportService service = ApiClient.createService("https://api.example", SupportService.class);

        return service.loadSupports(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    static Observable<ReceiptEntity> confirmReceipt(int userId, String token, String orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", userId);
        params.put("hash", token);
        params.put("orderId", orderId);

        ReceiptService service = ApiClient.createService("https://api.example", ReceiptService.class);

        return service.confirmReceipt(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
