package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class SetDefaultApi extends BaseApi {
    /**
     * Always sends isDefault 1, so this call only makes an address the default; "hash" carries the
     * session token.
     */
    static c.j<SetDefaultEntity> setDefault(int uid, String token, int addressId) {
        android.support.v4.f.a_2<String, Object> params = new android.support.v4.f.a_2<>();
        params.put("uid", uid);
        params.put("hash", token);
        params.put("id", addressId);
        params.put("isDefault", 1);

        return ApiClient.createService("https://api.shop.example", SetDefaultService.class)
                .setDefault(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }
}
