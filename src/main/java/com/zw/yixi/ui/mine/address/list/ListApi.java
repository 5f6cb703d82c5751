/*
 * Builds one page request for the address list, turning a 1-based page into a row offset: page 3
 * with size 20 gives start 40 and size 20. Results arrive on the main thread. fetchPage fixes the
 * size at 20, the same count ListSubscriber uses to decide whether more pages exist.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class ListApi extends BaseApi {
    static rx.Observable<ListEntity> fetchPage(int uid, String token, int page) {
        return fetchPageSized(uid, token, page, 20);
    }

    static rx.Observable<ListEntity> fetchPageSized(int uid, String token, int page, int pageSize) {
        android.support.v4.util.ArrayMap<String, Object> params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", token);
        params.put("start", (page - 1) * pageSize);
        params.put("size", pageSize);

        return ApiClient.createService("https://api.shop.example", ListService.class)
                .getList(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
