/*
 * Sends username, password and a client type as a POST body through a Retrofit service. The
 * request runs on the RxJava IO scheduler and its response is delivered on the Android main
 * thread.
 */
package com.zw.yixi.ui.mine.user.login;

import rx.Observable;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class LoginApi extends BaseApi {

    static Observable<LoginEntity> requestLogin(String username, String password) {
        android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
        params.put("username", username);
        params.put("password", password);
        // clientType is sent as the number 3 with every login request.
        params.put("clientType", 3);
        LoginService service = ApiClient.createService("https://backend.example", LoginService.class);
        return service.postLogin(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
