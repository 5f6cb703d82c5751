package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class ProjectRequests extends BaseApi {

    /**
     * Anonymous form. uid 0 leaves "uid" out of the request body.
     */
    static c.j<DetailEntity> fetchDetail(int projectId) {
        return fetchDetail(projectId, 0);
    }

    static c.j<DetailEntity> fetchDetail(int projectId, int uid) {
        android.support.v4.f.a_2<String, Object> map = new android.support.v4.f.a_2<>();
        map.put("id", projectId);
        // Only a positive uid is sent. Zero or a negative value produces the same body as the
        // anonymous request.
        if (uid > 0) {
            map.put("uid", uid);
        }
        return ApiClient.createService("https://api.crowdfund.example", DetailService.class)
            .getDetail(map)
            .b(c.g.a_2.a())
            .a(c.a.b.a_2.a());
    }

    static c.j<FollowEntity> toggleFavorite(int uid, String hash, int projectId, boolean favorite) {
        android.support.v4.f.a_2<String, Object> map = new android.support.v4.f.a_2<>();
        map.put("uid", uid);
        map.put("hash", hash);
        map.put("fundraisId", projectId);
        // type 1 adds the favorite and 2 removes it.
        map.put("type", favorite ? 1 : 2);
        return ApiClient.createService("https://api.crowdfund.example", FollowService.class)
            .postFavorite(map)
            .b(c.g.a_2.a())
            .a(c.a.b.a_2.a());
    }
}
