/*
 * Retrofit interface; listProjects POSTs the paging map from ProjectApi to user/fundrais.json and
 * emits a LauncheEntity.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 我发起的项目加载网络请求Service
 */
interface ProjectListService {
    @POST("user/fundrais.json")
    Observable<LauncheEntity> listProjects(
            @Body ArrayMap<String, Object> body);
}
