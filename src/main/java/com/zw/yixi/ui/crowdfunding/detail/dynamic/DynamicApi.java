/*
 * Builds the request for one page of project updates. It returns an Observable that does the
 * network call on the io scheduler and delivers results on the Android main thread.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class DynamicApi extends BaseApi {
    static rx.Observable<DynamicEntity> fetchDynamics(int fundraisId, int page) {
        return requestDynamics(fundraisId, page, 20);
    }

    private static rx.Observable<DynamicEntity> requestDynamics(int fundraisId, int page, int size) {
        android.support.v4.util.ArrayMap<String, Object> params = new android.support.v4.util.ArrayMap<>();
        // Turns the 1-based page into a row offset. Page 1 gives start 0, and page 3 with size 20
        // gives start 40.
        params.put("start", (page - 1) * size);
        params.put("size", size);
        params.put("fundraisId", fundraisId);

        DynamicService service = ApiClient.createService("http://backend.example", DynamicService.class);
        return service.trackDynamics(params)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
