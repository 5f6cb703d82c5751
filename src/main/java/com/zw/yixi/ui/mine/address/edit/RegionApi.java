/*
 * Fetches the full region tree with no parameters. The request runs on the IO scheduler and the
 * result is delivered on the Android main thread.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class RegionApi extends BaseApi {

    static rx.Observable<RegionEntity> fetchRegions() {
        return ApiClient.createService("https://api.example", RegionService.class).getRegionList()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
