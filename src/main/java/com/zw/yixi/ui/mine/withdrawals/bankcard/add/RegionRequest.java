/*
 * Creates the region service through ApiClient and returns its fetch subscribed on the io
 * scheduler and observed on the Android main thread.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

/**
 * 地区请求
 */
class RegionRequest extends BaseApi {

    static rx.Observable<RegionEntity> requestRegions() {
        return ApiClient.createService("http://api.example", RegionApi.class)
                .fetchRegions()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
