/*
 * Builds the add screen's two Retrofit calls, each subscribed on the io scheduler and observed on
 * the Android main thread, so the observers can touch views.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import rx.Observable;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class ProjectApi extends BaseApi {

  static Observable<AddEntity> createProject(int uid, String hash,
                                           CrowdfundingProject project) {
    // Keys are the server's field names; every value comes from the form.
    android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
    params.put("uid", uid);
    params.put("hash", hash);
    params.put("sid", project.getCategoryId());
    params.put("title", project.getProjectName());
    params.put("goalCosh", project.getTargetAmount());
    params.put("goalDay", project.getDays());
    params.put("freight", project.getFreight());
    params.put("deliveryTime", project.getDeliveryTime());
    params.put("content", project.getDescription());
    // Holds the upload ids that SubmitFunc stored on the form, encoded by the inherited
    // encodeImages.
    params.put("fileImg", encodeImages(project.getSelectedIds()));

    // A new service is created from ApiClient on each call.
    return ApiClient.createService("https://api.crowdfunding.example", CreateProjectService.class)
      .postProject(params)
      .subscribeOn(rx.schedulers.Schedulers.io())
      .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  static Observable<CategoryEntity> loadCategories() {
    return ApiClient.createService("https://api.crowdfunding.example", CategoryService.class)
      .listCategories().subscribeOn(rx.schedulers.Schedulers.io())
      .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }
}
