/*
 * flatMap step of the create chain. It takes the upload id list built by UploadIdsFunc, stores it
 * on the form with setSelectedIds and returns the create request, so the post starts only after
 * zip has one result from every upload.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;

class SubmitFunc implements Func1 {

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

  public Observable<AddEntity> submitProject(ArrayList<Integer> list) {
    form.setSelectedIds(list);
    return ProjectApi.createProject(uid, hash, form);
  }
}
