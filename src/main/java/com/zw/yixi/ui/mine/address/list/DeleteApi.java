/*
 * Builds the delete request from the user id, the token under the key hash, and the address id. It
 * returns an Observable that runs on the io scheduler and delivers results on the Android main
 * thread, so subscribers may touch views.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class DeleteApi extends BaseApi {
    static rx.Observable<DeleteEntity> requestDelete(int uid, String token, int addressId) {
        android.support.v4.util.ArrayMap<String, Object> params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", token);
        params.put("id", addressId);

        return ApiClient.createService("https://api.shop.example", DeleteService.class)
                .deleteAddress(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
