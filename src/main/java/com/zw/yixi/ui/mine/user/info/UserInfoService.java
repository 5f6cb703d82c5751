/*
 * Builds the two profile update requests for the info screen. Each puts uid, hash and one changed
 * field, either the gender or the avatar URL, into an ArrayMap and posts it through
 * UserInfoApi.fetchInfo. The returned Observable runs on the io scheduler and delivers on the main
 * thread, and both responses carry the updated User for the model's filter and map steps.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UserInfoService extends BaseApi {

  static Observable<InfoEntity> updateGender(int userId, String hash, int gender) {
    android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap();
    params.put("uid", userId);
    params.put("hash", hash);
    params.put("gender", gender);

    return ApiClient.createService("https://api.service.example", UserInfoApi.class)
        .fetchInfo(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Called inside AvatarUpdateMapper's flatMap, so this request starts only after the file upload
   * result has arrived.
   */
  static Observable<InfoEntity> updateAvatar(int userId, String hash, String avatar) {
    android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap();
    params.put("uid", userId);
    params.put("hash", hash);
    params.put("avatar", avatar);

    return ApiClient.createService("https://api.service.example", UserInfoApi.class)
        .fetchInfo(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
