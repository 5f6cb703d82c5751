/*
 * Retrofit interface that posts the form map as the request body to user/add_fundrais.json and
 * answers with an AddEntity.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface CreateProjectService {

  @POST("user/add_fundrais.json")
  Observable<AddEntity> postProject(@Body android.support.v4.util.ArrayMap params);
}
