/*
 * Builds the request for one page of the crowdfunding list with a fixed page size of 20. It
 * returns an Observable that does its network work on the io scheduler and delivers results on the
 * Android main thread, so subscribers can touch views directly.
 */
package com.zw.yixi.ui.crowdfunding;

import android.support.v4.util.ArrayMap;

import rx.Observable;
import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class CrowdfundingRepository extends BaseApi {

    static Observable<ListEntity> fetchPage(int page) {
        return fetchPage(page, 20);
    }

    private static Observable<ListEntity> fetchPage(int page, int pageSize) {
        ArrayMap params = new ArrayMap<>();
        // Page numbers start at 1 and become a zero-based offset: page 1 gives start 0, and page 3
        // gives start 40.
        params.put("start", (page - 1) * pageSize);
        params.put("size", pageSize);
        return ApiClient.createService("http://api.app.example", CrowdfundingService.class)
                .getCrowdfundingList(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
