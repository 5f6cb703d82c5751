package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.ui.photo.preview.PreviewResultListener;

import java.util.ArrayList;

class PhotoPreviewListener implements PreviewResultListener {

  final AddProjectModel presenter;

  PhotoPreviewListener(AddProjectModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onPreviewResult(ArrayList<String> paths, ArrayList<String> pics) {
    // A null or empty pics list is ignored.
    if (pics != null && pics.size() > 0) {
      presenter.getPresenter().showPreviewImages(paths, pics);
    }
  }
}
