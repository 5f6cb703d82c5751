/*
 * Retrofit declaration of the rewards endpoint; the map built by RewardRepository is the POST
 * body.
 */
package com.zw.yixi.ui.crowdfunding;

import android.support.v4.util.ArrayMap;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface RewardService {
    @POST("fundrais/goods_repay.json")
    Observable<RewardEntity> getGoodsRepay(
            @Body ArrayMap params);
}
