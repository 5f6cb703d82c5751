/*
 * Builds the three network calls of the screen. Each method puts its arguments into an ArrayMap
 * request body and creates the Retrofit service through ApiClient. It returns an Observable that
 * runs the request on the io scheduler and delivers the result on the Android main thread, so the
 * observers in this package can touch views directly. Every body carries the uid and hash keys.
 * The add and edit bodies carry the same eight keys and differ only in the service they call, and
 * so in the endpoint.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class VerificationApi extends BaseApi {

    static rx.Observable<InfoEntity> fetchInfo(int uid, String token) {
        android.support.v4.util.ArrayMap<String, Object> map = new android.support.v4.util.ArrayMap<>();
        map.put("uid", uid);
        map.put("hash", token);

        return ApiClient.createService("https://api.app.example", InfoService.class)
                .requestInfo(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The three photo arguments are uploaded file URLs, passed in by SubmitRequestFunc in
     * positive, opposite, life order from UploadResultFunc.
     */
    static rx.Observable<SubmitEntity> addInfo(int uid, String hash, String name, String id, String phone,
                                                        String positiveCard, String oppositeCard, String lifePhoto) {
        android.support.v4.util.ArrayMap<String, Object> map = new android.support.v4.util.ArrayMap<>();
        map.put("uid", uid);
        map.put("hash", hash);
        map.put("name", name);
        map.put("idCode", id);
        map.put("phone", phone);
        map.put("positiveCard", positiveCard);
        map.put("oppositeCard", oppositeCard);
        map.put("lifePhoto", lifePhoto);

        return ApiClient.createService("https://api.app.example", AddSubmitService.class)
                .requestAdd(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    static rx.Observable<SubmitEntity> editInfo(int uid, String hash, String name, String id, String phone,
                                      String positiveCard, String oppositeCard, String lifePhoto) {
        android.support.v4.util.ArrayMap<String, Object> map = new android.support.v4.util.ArrayMap<>();
        map.put("uid", uid);
        map.put("hash", hash);
        map.put("name", name);
        map.put("idCode", id);
        map.put("phone", phone);
        map.put("positiveCard", positiveCard);
        map.put("oppositeCard", oppositeCard);
        map.put("lifePhoto", lifePhoto);

        return ApiClient.createService("https://api.app.example", EditSubmitService.class)
                .requestEdit(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
