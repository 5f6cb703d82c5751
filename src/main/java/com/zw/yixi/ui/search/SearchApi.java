/*
 * Builds a paged search request and runs it on an IO thread, delivering results on the Android
 * main thread so that observers can update views directly.
 */
package com.zw.yixi.ui.search;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class SearchApi extends BaseApi {

    static rx.Observable<SearchEntity> search(String keyword, int page) {
        // Every page holds 20 rows; SearchSubscriber compares against the same 20 to decide
        // whether more pages exist.
        return searchPage(keyword, page, 20);
    }

    private static rx.Observable<SearchEntity> searchPage(String keyword, final int page, final int step) {
        android.support.v4.util.ArrayMap<String, Object> params = new android.support.v4.util.ArrayMap<>();
        // Pages count from 1, so page 3 with step 20 gives start 40 and size 20.
        params.put("start", (page - 1) * step);
        params.put("size", step);
        params.put("keyword", keyword);
        SearchService service = ApiClient.createService("http://api.search-service.example", SearchService.class);

        return service.fetchResults(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
