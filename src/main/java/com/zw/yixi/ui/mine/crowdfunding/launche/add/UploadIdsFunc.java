/*
 * Zip combiner for the photo uploads: it turns the upload responses into a list of their ids. The
 * ids keep the order in which createProject added the upload observables.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import rx.functions.FuncN;

import com.zw.yixi.entity.UploadEntity;

import java.util.ArrayList;

class UploadIdsFunc implements FuncN {

  final AddProjectModel presenter;

  UploadIdsFunc(AddProjectModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object call(Object... objectArray) {
    return collectIds(objectArray);
  }

  public ArrayList<Integer> collectIds(Object... parts) {
    ArrayList<Integer> idList = new ArrayList<>();
    for (Object o : parts) {
      idList.add(((UploadEntity) o).getSuccessInfo().getId());
    }
    return idList;
  }
}
