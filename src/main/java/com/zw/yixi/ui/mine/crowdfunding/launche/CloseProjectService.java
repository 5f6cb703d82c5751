/*
 * Retrofit interface; closeProject POSTs the map built in ProjectApi.closeProject as the request
 * body and emits the parsed CloseEntity.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 手动结束项目的网络请求Service
 */
interface CloseProjectService {
    @POST("user/close_fundrais.json")
    Observable<CloseEntity> closeProject(
            @Body ArrayMap<String, Object> body);
}
