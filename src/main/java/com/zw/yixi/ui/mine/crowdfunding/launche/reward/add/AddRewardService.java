/*
 * Retrofit endpoint that posts the reward field map as the request body and emits the parsed
 * AddEntity.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface AddRewardService {
    @POST("user/set_fundrais_repay.json")
    rx.Observable<AddEntity> postReward(@Body android.support.v4.util.ArrayMap<String, Object> fields);
}
