/*
 * Builds the paged request for followed projects and returns an Observable that does its work on
 * the io scheduler and delivers on the Android main thread.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

/**
 * 关注项目API
 */
class FollowApi extends BaseApi {
    /**
     * 获取关注列表的某一页
     *
     * @param uid     用户ID
     * @param hash    用户Token
     * @param page    页数
     * @return 原始数据响应
     */
    static rx.Observable<FollowEntity> fetchPage(int uid, String hash, int page) {
        // Page size is fixed at 20, which FollowPageSubscriber's short-page check also uses.
        return requestFollowPage(uid, hash, page, 20);
    }

    private static rx.Observable<FollowEntity> requestFollowPage(int uid, String hash, int page, int size) {

        android.support.v4.util.ArrayMap<String, Object> params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", hash);
        // Converts the 1-based page to a row offset: page 3 with size 20 gives start 40.
        params.put("start", (page - 1) * size);
        params.put("size", size);

        return ApiClient.createService("https://api.crowdfund.example", FollowService.class)
                .fetchFavorites(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
