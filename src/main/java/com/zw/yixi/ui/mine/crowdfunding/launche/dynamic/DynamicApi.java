package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * publish dynamic
 */

class DynamicApi extends BaseApi {
    /**
     * publish the dynamic without images
     *
     * @param uid       the user id
     * @param hash      the hash string to certify the user
     * @param projectId the project id
     * @param content   the content
     * @return an Observable to deliver the data
     */
    static Observable<DynamicEntity> publishDynamic(int uid, String hash, int projectId, String content) {
        // An empty id list means the request goes out with no fileImg parameter.
        return publishDynamic(uid, hash, projectId, content, new ArrayList<Integer>());
    }


    static Observable<DynamicEntity> publishDynamic(int uid, String hash, int projectId,
                                                  String content, ArrayList<Integer> ids) {

        ArrayMap<String, Object> params = new ArrayMap<>();

        params.put("uid", uid);
        params.put("hash", hash);
        // The server takes the project id under the name fundraisId.
        params.put("fundraisId", projectId);
        params.put("content", content);
        // fileImg is left out entirely when no image ids were collected, rather than sent empty.
        if (ids.size() > 0) {
            params.put("fileImg", encodeImages(ids));
        }

        return ApiClient.createService("https://api.crowdfund.example", DynamicService.class)
                .publish(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
