/*
 * Builds one page request for a category, with a body of sid, the first project's index and a page
 * size of 20. The call runs on the IO scheduler and delivers results on the Android main thread.
 */
package com.zw.yixi.ui.categories.category;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;

class CrowdfundingRequest extends BaseApi {
    static Observable<CategoryEntity> fetchPage(int sid, int page) {
        return request(sid, page, 20);
    }

    // Page numbers start at 1
    private static Observable<CategoryEntity> request(int sid, int page, int pageSize) {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("sid", sid);
        // Converts a 1-based page to an offset: page 1 gives 0, page 3 gives 40.
        map.put("start", (page - 1) * pageSize);
        map.put("size", pageSize);

        return ApiClient.createService("http://api.crowdfunding.example", CrowdfundingService.class)
          .fetchPage(map)
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
