/*
 * Builds requests for a project's rewards list, either whole or paged 20 at a time. Both forms
 * post a map to the same service method and deliver results on the Android main thread after
 * network work on the io scheduler.
 */
package com.zw.yixi.ui.crowdfunding;

import android.support.v4.util.ArrayMap;

import rx.Observable;
import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

public class RewardRepository extends BaseApi {
    public static Observable<RewardEntity> fetchRewards(int crowdfundingId) {
        ArrayMap params = new ArrayMap<>();
        params.put("fundraisId", crowdfundingId);
        // The unpaged form sends no start or size; noLimt is set to 1 in their place.
        params.put("noLimt", 1);
        return ApiClient.createService("http://api.app.example", RewardService.class)
                .getGoodsRepay(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<RewardEntity> fetchRewards(int crowdfundingId, int page) {
        return fetchRewardsPage(crowdfundingId, page, 20);
    }

    private static Observable<RewardEntity> fetchRewardsPage(int crowdfundingId, int page, int pageSize) {
        ArrayMap params = new ArrayMap<>();
        params.put("fundraisId", crowdfundingId);
        // Same offset rule as the crowdfunding list: page 2 with size 20 gives start 20.
        params.put("start", (page - 1) * pageSize);
        params.put("size", pageSize);
        return ApiClient.createService("http://api.app.example", RewardService.class)
                .getGoodsRepay(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
