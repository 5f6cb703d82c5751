/*
 * Builds the registration POST body from the account, nickname and password, and returns the call
 * as an Observable that works on the IO scheduler and delivers results on the Android main thread.
 */
package com.zw.yixi.ui.mine.user.register;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RegisterApi extends BaseApi{

    static Observable<RegisterEntity> registerUser(String account, String nick, String password) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("username", account);
        params.put("name", nick);
        params.put("password", password);
        // truePassword repeats the same password, because its match with the confirmation field
        // was checked before this call.
        params.put("truePassword", password);
        return ApiClient.createService("https://api.service.example", RegisterService.class).register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
