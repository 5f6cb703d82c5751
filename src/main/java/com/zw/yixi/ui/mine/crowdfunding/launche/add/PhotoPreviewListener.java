/*
 * Forwards preview results to the presenter as available and deleted path lists. It does so only
 * when at least one photo was deleted; otherwise the form's photos are left as they were.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.ui.photo.preview.PreviewResultListener;

import java.util.ArrayList;

class PhotoPreviewListener implements PreviewResultListener {

  final AddProjectModel presenter;

  PhotoPreviewListener(AddProjectModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onPreviewResult(ArrayList<String> available, ArrayList<String> deleted) {
    // A null or empty deleted list is ignored.
    if (deleted != null && deleted.size() > 0) {
      presenter.getPresenter().showPreviewImages(available, deleted);
    }
  }
}
