/*
 * Retrofit endpoint: a POST to fundrais/sort.json with no request body.
 */
package com.zw.yixi.ui.categories;

import rx.Observable;
import retrofit2.http.POST;

interface CategoriesService {
    @POST("fundrais/sort.json")
    Observable<CategoriesEntity> fetchCategories();
}
