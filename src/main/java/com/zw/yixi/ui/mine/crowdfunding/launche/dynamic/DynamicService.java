package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * publish dynamic request
 */

interface DynamicService {

    /**
     * publish the dynamic
     *
     * @return an Observable to deliver the status data
     */
    @POST("user/add_fundrais_dt.json")
    Observable<DynamicEntity> publish(@Body ArrayMap<String, Object> params);
}
