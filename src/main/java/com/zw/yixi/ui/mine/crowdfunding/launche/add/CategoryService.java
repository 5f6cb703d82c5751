/*
 * Retrofit interface that posts to fundrais/sort.json with no body for the category list.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import rx.Observable;

import retrofit2.http.POST;

interface CategoryService {

  @POST("fundrais/sort.json")
  Observable<CategoryEntity> listCategories();
}
