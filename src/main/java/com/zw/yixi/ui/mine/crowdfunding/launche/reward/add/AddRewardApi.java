/*
 * Builds the field map for the add-reward POST and returns its observable, run on the IO scheduler
 * with results delivered on the Android main thread. The keys are the server's field names, and
 * the map always holds uid, hash, fundraisId, description, goodsImg and type.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class AddRewardApi extends BaseApi {
    static rx.Observable<AddEntity> addReward(int userId, String token, RewardParams params, String imgUrl) {
        android.support.v4.util.ArrayMap<String, Object> fields = new android.support.v4.util.ArrayMap<>();
        fields.put("uid", userId);
        fields.put("hash", token);
        fields.put("fundraisId", params.getProjectId());
        fields.put("description", params.getDescription());
        fields.put("goodsImg", imgUrl);
        int type = params.getType();
        fields.put("type", type);

        // Only type 1, an entity reward, sends price and num; love rewards leave them out.
        if (type == 1) {
            fields.put("price", params.getPrice());
            fields.put("num", params.getNum());
        }
        AddRewardService service = ApiClient.createService("https://api.crowdfund.example", AddRewardService.class);
        return service.postReward(fields).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
