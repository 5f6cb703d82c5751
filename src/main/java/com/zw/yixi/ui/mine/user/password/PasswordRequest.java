/*
 * Builds the password-change POST body and returns the call as an Observable. The network work
 * runs on the IO scheduler and results arrive on the Android main thread, so the callbacks can
 * touch views.
 */
package com.zw.yixi.ui.mine.user.password;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PasswordRequest extends BaseApi {

    static Observable<PasswordEntity> modifyPassword(int uid, String hash, String origin, String target) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", hash);
        // The new password (target) goes under password and the old one (origin) under
        // oldPassword.
        params.put("password", target);
        params.put("oldPassword", origin);
        return ApiClient.createService("https://api.service.example", PasswordService.class).changePassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
