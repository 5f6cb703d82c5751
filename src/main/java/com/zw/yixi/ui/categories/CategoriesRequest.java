/*
 * Builds the categories call on the IO scheduler and delivers its result on the Android main
 * thread, so the filter and subscriber may update views directly.
 */
package com.zw.yixi.ui.categories;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;

class CategoriesRequest extends BaseApi {

    static Observable<CategoriesEntity> fetchCategories() {
        return ApiClient.createService("http://api.crowdfunding.example", CategoriesService.class)
          .fetchCategories()
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
