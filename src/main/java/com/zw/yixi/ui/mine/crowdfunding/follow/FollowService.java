package com.zw.yixi.ui.mine.crowdfunding.follow;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 关注项目服务方法
 */
interface FollowService {
    /**
     * 获取关注列表的某一页
     *
     * @param params 传递参数
     * @return 原始响应数据
     */
    @POST("user/my_fav.json")
    rx.Observable<FollowEntity> fetchFavorites(@Body android.support.v4.util.ArrayMap params);

}
