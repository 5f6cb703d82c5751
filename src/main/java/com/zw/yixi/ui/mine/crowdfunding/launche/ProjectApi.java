/*
 * Builds the three request streams for this screen: each method fills an ArrayMap body with uid,
 * the token under "hash" and its own parameters, creates the Retrofit service through ApiClient,
 * and returns an Observable that runs the call on the io scheduler and delivers results on the
 * Android main thread.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我发起的众筹项目的网络请求
 */
class ProjectApi extends BaseApi {
    static Observable<LauncheEntity> fetchProjects(int uid, String token,
                                                   int pageIndex) {
        // Fixed page size; ProjectListObserver's check for fewer than 20 rows only works while the
        // two values match.
        int pageSize = 20;
        return request(uid, token, pageIndex, pageSize);
    }

    private static Observable<LauncheEntity> request(int uid, String token, int
            pageIndex, int pageSize) {
        ArrayMap<String, Object> maps = new ArrayMap<>();
        // Pages are 1-based and start is a row offset: page 1 gives 0, and page 3 gives (3 - 1) *
        // 20 = 40.
        maps.put("start", (pageIndex - 1) * pageSize);
        maps.put("size", pageSize);
        maps.put("uid", uid);
        maps.put("hash", token);

        ProjectListService service = ApiClient.createService("http://api.crowdfunding.example",
                ProjectListService.class);
        // Nothing is sent until the caller subscribes; subscribeOn(io) keeps the network off the
        // main thread, and observeOn lets the mapper and observer touch views.
        return service.listProjects(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static Observable<TerminationEntity> terminateProject(int uid, String token,
                                                           int projectId) {
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("fundraisId", projectId);
        maps.put("hash", token);
        maps.put("uid", uid);

        TerminateProjectService service = ApiClient.createService
                ("http://api.crowdfunding.example", TerminateProjectService.class);
        return service.terminate(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static Observable<CloseEntity> closeProject(int uid, String token,
                                            int fundraisId) {
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("fundraisId", fundraisId);
        maps.put("hash", token);
        maps.put("uid", uid);
        CloseProjectService service = ApiClient.createService
                ("http://api.crowdfunding.example", CloseProjectService.class);
        return service.closeProject(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
