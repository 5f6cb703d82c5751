/*
 * Sends a nickname update as a POST body of uid, hash and name through a Retrofit service. The
 * request runs on the RxJava IO scheduler and its response is delivered on the Android main
 * thread.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import rx.Observable;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class NicknameApi extends BaseApi {

    static Observable<NicknameEntity> updateNickname(int uid, String hash, String name) {
        android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", hash);
        params.put("name", name);
        // createService is called on each update; nothing is kept between calls.
        NicknameService service = ApiClient.createService("https://backend.example", NicknameService.class);
        return service.postUser(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
