package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import c.j;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class ProjectApi extends BaseApi {

  /**
   * Builds the create request from the form; the keys are sent as written, so renaming one changes
   * the body.
   */
  static j<AddEntity> createProject(int uid, String hash,
                                           CrowdfundingProject project) {
    android.support.v4.f.a_2 params = new android.support.v4.f.a_2<>();
    params.put("uid", uid);
    params.put("hash", hash);
    params.put("sid", project.getCategoryId());
    params.put("title", project.getProjectName());
    params.put("goalCosh", project.getTargetAmount());
    params.put("goalDay", project.getDays());
    params.put("freight", project.getFreight());
    params.put("deliveryTime", project.getDeliveryTime());
    params.put("content", project.getDescription());
    // Uses getSelectedIds, which SubmitFunc fills with the uploaded ids just before this call.
    params.put("fileImg", buildMultipartParts(project.getSelectedIds()));

    return ApiClient.createService("https://api.crowdfunding.example", CreateProjectService.class)
      .postProject(params)
      .b(c.g.a_2.a())
      .a(c.a.b.a_2.a());
  }

  /**
   * Fetches the category list; the request carries no parameters.
   */
  static j<CategoryEntity> loadCategories() {
    return ApiClient.createService("https://api.crowdfunding.example", CategoryService.class)
      .listCategories().b(c.g.a_2.a())
      .a(c.a.b.a_2.a());
  }
}
