/*
 * Builds the paged withdrawals request. It turns a 1-based page number into a start offset with a
 * fixed page size of 20 and posts the parameters through WithdrawalsService. The returned
 * observable works on the io scheduler and delivers results on the Android main thread.
 */
package com.zw.yixi.ui.mine.withdrawals;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class WithdrawalsApi extends BaseApi {

    static rx.Observable<WithdrawalsEntity> fetchWithdrawals(int uid, String hash, int page) {
        return fetchWithdrawalsPage(uid, hash, page, 20);
    }

    private static rx.Observable<WithdrawalsEntity> fetchWithdrawalsPage(int uid, String hash, int page, int pageSize) {
        android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", hash);
        // The offset is zero-based, so page 1 gives start 0 and page 3 gives start 40.
        params.put("start", (page - 1) * pageSize);
        params.put("size", pageSize);
        return ApiClient.createService("https://api.service.example", WithdrawalsService.class)
                .getWithdrawals(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
