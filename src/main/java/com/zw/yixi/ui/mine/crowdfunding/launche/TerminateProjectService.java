/*
 * Retrofit interface; terminate POSTs the map built in ProjectApi.terminateProject to
 * user/end_fundrais.json and emits a TerminationEntity.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 提前终止项目网络请求Service
 */
interface TerminateProjectService {
    @POST("user/end_fundrais.json")
    Observable<TerminationEntity> terminate(
            @Body ArrayMap<String, Object> body);
}
