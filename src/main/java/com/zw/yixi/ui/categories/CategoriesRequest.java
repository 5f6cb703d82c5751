package com.zw.yixi.ui.categories;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import c.j;

class CategoriesRequest extends BaseApi {

    /**
     * Builds the category-list call, creating a new service instance on every call.
     */
    static j<CategoriesEntity> fetchCategories() {
        return ApiClient.createService("http://api.crowdfunding.example", CategoriesService.class)
          .fetchCategories()
          .b(c.g.a_2.a())
          .a(c.a.b.a_2.a());
    }
}
