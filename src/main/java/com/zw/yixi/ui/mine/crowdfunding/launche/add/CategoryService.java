package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import c.j;

import retrofit2.http.POST;

interface CategoryService {

  /**
   * POST with no body.
   */
  @POST("fundrais/sort.json")
  j<CategoryEntity> listCategories();
}
