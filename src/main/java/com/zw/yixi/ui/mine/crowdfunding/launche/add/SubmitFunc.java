package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import c.c.f;
import c.j;

import java.util.ArrayList;

/**
 * Turns the uploaded file ids into the create request.
 */
class SubmitFunc implements f {

  final AddProjectModel presenter;
  final CrowdfundingProject form;
  final int uid;
  final String hash;

  SubmitFunc(AddProjectModel presenter, CrowdfundingProject form, int uid, String hash) {
    this.presenter = presenter;
    this.form = form;
    this.uid = uid;
    this.hash = hash;
  }

  @Override
  public Object call(Object o) {
    return submitProject((ArrayList<Integer>) o);
  }

  public j<AddEntity> submitProject(ArrayList<Integer> list) {
    // Mutates the shared form; createProject reads these ids, so this must come first.
    form.setSelectedIds(list);
    return ProjectApi.createProject(uid, hash, form);
  }
}
