/*
 * Requests one refund's detail with the uid, the login token and the activity's "ordersn" extra,
 * sent as "orderId". The answer reaches the presenter on the main thread: code 0 shows the detail,
 * any other code shows the server's message, and a failed request goes to ErrorHandler.
 */
package com.zw.yixi.ui.mine.refund.detail;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.network.ApiClient;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.user.UserSession;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class DetailModel extends BaseModel<DetailPresenter> {

    interface DetailService {
        @POST("user/fundrais_refund_info.json")
        Observable<DetailEntity> requestDetail(@Body ArrayMap<String, Object> params);
    }

    private Subscription subscription;

    void loadDetail() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", UserSession.getUid());
        params.put("hash", UserSession.getToken());
        params.put("orderId", getIntent().getStringExtra("ordersn"));
        // The subscription is kept so that cancelRequest can stop an answer from arriving.
        subscription = ApiClient.createService("https://api.crowdfund.example", DetailService.class)
                .requestDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (ErrorHandler.isSuccess(entity.getCode())) {
                        getPresenter().showDetail(entity.getSuccessInfo());
                    } else {
                        getPresenter().showError(entity.getMsg());
                    }
                }, ErrorHandler::handleError);
    }

    void cancelRequest() {
        // Null until the first loadDetail call.
        if (subscription != null) subscription.unsubscribe();
    }
}
