/*
 * Builds the feedback request: uid, hash and content go into an ArrayMap body, and the FeedbackApi
 * service is created through ApiClient. The returned Observable performs the call on the io
 * scheduler and delivers results on the Android main thread.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FeedbackService extends BaseApi {

  static Observable<FeedbackEntity> submitFeedback(int userId, String hash, String content) {
    android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap();
    params.put("uid", userId);
    params.put("hash", hash);
    params.put("content", content);

    // Because results arrive on the main thread, FeedbackValidator and FeedbackSubscriber can
    // update the view directly.
    return ApiClient.createService("https://api.service.example", FeedbackApi.class)
        .submit(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
