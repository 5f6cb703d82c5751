/*
 * Fetches one stored address by its id. It posts uid, hash and id as the body and runs the request
 * on the IO scheduler. The result is delivered on the Android main thread as a DetailEntity.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class AddressDetailApi extends BaseApi {

    static rx.Observable<DetailEntity> getAddressDetail(int uid, String hash, int id) {
        android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", hash);
        params.put("id", id);
        return ApiClient.createService("https://api.example", AddressDetailService.class).getAddressDetail(params)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
