/*
 * Retrofit interface that posts the feedback parameter map as the request body and emits the
 * parsed FeedbackEntity.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface FeedbackApi {

  @POST(value = "user/feedback.json") Observable<FeedbackEntity> submit(
      @Body android.support.v4.util.ArrayMap params);
}
