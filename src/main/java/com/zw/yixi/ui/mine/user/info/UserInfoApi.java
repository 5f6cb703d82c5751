/*
 * Retrofit interface for the user info endpoint; both the gender update and the avatar update post
 * their parameter maps through fetchInfo.
 */
package com.zw.yixi.ui.mine.user.info;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface UserInfoApi {

  @POST(value = "user/index.json") Observable<InfoEntity> fetchInfo(
      @Body android.support.v4.util.ArrayMap params);
}
