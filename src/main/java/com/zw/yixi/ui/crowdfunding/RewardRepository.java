package com.zw.yixi.ui.crowdfunding;

import android.support.v4.f.a_2;

import c.j;
import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

/**
 * Reward requests for one project.
 */
public class RewardRepository extends BaseApi {
    /**
     * Sends noLimt = 1 and no start or size, unlike the paged overload.
     */
    public static j<RewardEntity> fetchRewards(int crowdfundingId) {
        a_2 params = new a_2<>();
        params.put("fundraisId", crowdfundingId);
        params.put("noLimt", 1);
        return ApiClient.createService("http://api.app.example", RewardService.class)
                .getGoodsRepay(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Pages start at 1 with 20 items each, so page 2 sends start 20.
     */
    public static j<RewardEntity> fetchRewards(int crowdfundingId, int page) {
        return fetchRewardsPage(crowdfundingId, page, 20);
    }

    private static j<RewardEntity> fetchRewardsPage(int crowdfundingId, int page, int pageSize) {
        a_2 params = new a_2<>();
        params.put("fundraisId", crowdfundingId);
        params.put("start", (page - 1) * pageSize);
        params.put("size", pageSize);
        return ApiClient.createService("http://api.app.example", RewardService.class)
                .getGoodsRepay(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }
}
