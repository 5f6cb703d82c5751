package com.zw.yixi.ui.crowdfunding;

import android.support.v4.f.a_2;

import c.j;
import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class CrowdfundingRepository extends BaseApi {

    /**
     * Pages start at 1 with 20 items each: page 1 sends start 0, page 3 sends start 40.
     * ListSubscriber's short-page check assumes the same 20.
     */
    static j<ListEntity> fetchPage(int page) {
        return fetchPage(page, 20);
    }

    private static j<ListEntity> fetchPage(int page, int pageSize) {
        a_2 params = new a_2<>();
        params.put("start", (page - 1) * pageSize);
        params.put("size", pageSize);
        return ApiClient.createService("http://api.app.example", CrowdfundingService.class)
                .getCrowdfundingList(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }
}
