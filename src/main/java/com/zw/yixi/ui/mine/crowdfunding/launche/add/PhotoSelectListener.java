/*
 * Forwards the paths chosen in the photo selector to the presenter, which replaces the form's
 * photo paths. An empty selection changes nothing.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.ui.photo.selector.SelectorResultListener;

import java.util.ArrayList;

class PhotoSelectListener implements SelectorResultListener {

  final AddProjectModel presenter;

  PhotoSelectListener(AddProjectModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onPhotosSelected(ArrayList<String> paths, String contentId) {
    if (paths.size() > 0) {
      presenter.getPresenter().showImages(paths);
    }
  }
}
