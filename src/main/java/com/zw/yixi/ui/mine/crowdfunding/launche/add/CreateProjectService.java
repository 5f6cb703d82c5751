package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import c.j;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface CreateProjectService {

  /**
   * The params map is sent as the POST body.
   */
  @POST("user/add_fundrais.json")
  j<AddEntity> postProject(@Body android.support.v4.f.a_2 params);
}
