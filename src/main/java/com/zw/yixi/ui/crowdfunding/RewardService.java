package com.zw.yixi.ui.crowdfunding;

import android.support.v4.f.a_2;

import c.j;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reward endpoint. The params map is sent as the POST body.
 */
interface RewardService {
    @POST("fundrais/goods_repay.json")
    j<RewardEntity> getGoodsRepay(
            @Body a_2 params);
}
