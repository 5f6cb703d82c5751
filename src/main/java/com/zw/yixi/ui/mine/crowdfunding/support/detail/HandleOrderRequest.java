package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import android.support.v4.f.a_2;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import c.j;

class HandleOrderRequest extends BaseApi {

    /**
     * Sends uid and hash along with the order fields. The company name goes under the key
     * "express", not "companyName".
     */
    static j<HandleEntity> requestHandleOrder(int uid, String hash, String orderId, String companyName, String trackingNumber) {
        a_2 params = new a_2<>();
        params.put("uid", uid);
        params.put("hash", hash);
        params.put("orderId", orderId);
        params.put("trackingNumber", trackingNumber);
        params.put("express", companyName);
        return ApiClient.createService("https://api.crowdfund.example", HandleOrderService.class)
                .postHandleOrder(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }
}
