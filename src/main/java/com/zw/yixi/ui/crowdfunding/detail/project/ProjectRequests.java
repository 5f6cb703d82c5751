/*
 * Builds the detail and favorite requests as observables that run on the io scheduler and deliver
 * on the Android main thread. Subscribers can therefore touch the view and the model's flags
 * without any extra threading.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class ProjectRequests extends BaseApi {

    /**
     * Passing uid 0 makes the other overload leave the uid key out.
     */
    static rx.Observable<DetailEntity> fetchDetail(int projectId) {
        return fetchDetail(projectId, 0);
    }

    static rx.Observable<DetailEntity> fetchDetail(int projectId, int uid) {
        android.support.v4.util.ArrayMap<String, Object> map = new android.support.v4.util.ArrayMap<>();
        map.put("id", projectId);
        // A uid of 0 or below sends only the project id.
        if (uid > 0) {
            map.put("uid", uid);
        }
        return ApiClient.createService("https://api.crowdfund.example", DetailService.class)
            .getDetail(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    static rx.Observable<FollowEntity> toggleFavorite(int uid, String hash, int projectId, boolean favorite) {
        android.support.v4.util.ArrayMap<String, Object> map = new android.support.v4.util.ArrayMap<>();
        map.put("uid", uid);
        map.put("hash", hash);
        map.put("fundraisId", projectId);
        // Sends 1 when favorite is true and 2 when it is false.
        map.put("type", favorite ? 1 : 2);
        return ApiClient.createService("https://api.crowdfund.example", FollowService.class)
            .postFavorite(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
