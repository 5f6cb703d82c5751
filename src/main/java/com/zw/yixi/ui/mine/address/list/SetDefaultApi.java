/*
 * Builds the request that marks one address as default, sending the user id, the token under hash,
 * the address id and isDefault 1, with results delivered on the Android main thread.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class SetDefaultApi extends BaseApi {
    static rx.Observable<SetDefaultEntity> setDefault(int uid, String token, int addressId) {
        android.support.v4.util.ArrayMap<String, Object> params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", token);
        params.put("id", addressId);
        params.put("isDefault", 1);

        return ApiClient.createService("https://api.shop.example", SetDefaultService.class)
                .setDefault(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
