package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class DynamicApi extends BaseApi {
    static c.j<DynamicEntity> fetchDynamics(int fundraisId, int page) {
        // Page size 20 must match the short-page check in DynamicSubscriber.
        return requestDynamics(fundraisId, page, 20);
    }

    private static c.j<DynamicEntity> requestDynamics(int fundraisId, int page, int size) {
        android.support.v4.f.a_2<String, Object> params = new android.support.v4.f.a_2<>();
        // Pages start at 1: page 1 gives start 0, page 3 with size 20 gives start 40.
        params.put("start", (page - 1) * size);
        params.put("size", size);
        params.put("fundraisId", fundraisId);

        DynamicService service = ApiClient.createService("http://backend.example", DynamicService.class);
        return service.trackDynamics(params)
                .b(c.g.a_2.a()).a(c.a.b.a_2.a());
    }
}
