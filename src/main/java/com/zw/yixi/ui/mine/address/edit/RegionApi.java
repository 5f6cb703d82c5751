package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class RegionApi extends BaseApi {

    /**
     * Fetches the entire region tree in one call.
     */
    static c.j<RegionEntity> fetchRegions() {
        return ApiClient.createService("https://api.example", RegionService.class).getRegionList()
                .b(c.g.a_2.a()).a(c.a.b.a_2.a());
    }
}
