/*
 * Builds the request for one page of a project's supporters at a fixed page size of 20. The
 * service call runs on RxJava's io scheduler, and results are delivered on the Android main
 * thread.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.android.schedulers.AndroidSchedulers;

class SupporterApi extends BaseApi {

    static rx.Observable<SupporterEntity> getSupporters(int detailId, int page) {
        return requestSupporters(detailId, page, 20);
    }

    private static rx.Observable<SupporterEntity> requestSupporters(int detailId, int page, int count) {
        ArrayMap map = new ArrayMap();
        map.put("fundraisId", detailId);
        // The 1-based page number becomes a row offset: page 1 gives start 0 and page 3 gives
        // start 40.
        map.put("start", (page - 1) * count);
        map.put("size", count);

        return ApiClient.createService("http://api.crowdfunding.example", SupporterService.class)
                .fetchSupporters(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
