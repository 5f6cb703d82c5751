/*
 * Turns an Address into a parameter map and posts it through Retrofit to save a receipt address.
 * The call returns an Rx observable that runs the request on the IO scheduler and delivers the
 * result on the Android main thread. The address id decides whether the add or the edit endpoint
 * is used.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class AddAddressApi extends BaseApi {

    static rx.Observable<AddEntity> addAddress(int uid, String hash, Address address) {
        android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
        // uid and hash identify the session making the request.
        params.put("uid", uid);
        params.put("hash", hash);
        params.put("rname", address.getRname());
        params.put("phone", address.getPhone());
        params.put("country", address.getCountry());
        params.put("province", address.getProvince());
        params.put("city", address.getCity());
        int area = address.getArea();
        // area is optional and only sent when one was picked
        if (area != 0) {
            params.put("area", area);
        }
        params.put("address", address.getAddress());
        // isDefault is sent as the raw int flag from Address.
        params.put("isDefault", address.getIsDefault());
        // An edited address carries its id and goes to the edit endpoint.
        AddAddressService service = ApiClient.createService("https://api.example", AddAddressService.class);
        // Ids of 0 or below count as new addresses, so no id key is sent for them.
        if (address.getId() > 0) params.put("id", address.getId());

        // The same id test picks the endpoint; as with any Retrofit Rx call, nothing is sent until
        // the caller subscribes.
        return (address.getId() > 0 ? service.editAddress(params) : service.addAddress(params))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
