package com.zw.yixi.ui.categories.category;

import android.support.v4.f.a_2;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import c.j;

class CrowdfundingRequest extends BaseApi {
    /**
     * The page size is fixed at 20. The short-page and full-page checks elsewhere compare against
     * the same number.
     */
    static j<CategoryEntity> fetchPage(int sid, int page) {
        return request(sid, page, 20);
    }

    // Page numbers start at 1
    private static j<CategoryEntity> request(int sid, int page, int pageSize) {
        a_2<String, Integer> map = new a_2<>();
        map.put("sid", sid);
        // Offset of the first row: page 3 with size 20 gives start 40.
        map.put("start", (page - 1) * pageSize);
        map.put("size", pageSize);

        return ApiClient.createService("http://api.crowdfunding.example", CrowdfundingService.class)
          .fetchPage(map)
          .b(c.g.a_2.a())
          .a(c.a.b.a_2.a());
    }
}
