/*
 * Handles the photo selector's result for the avatar. It takes the first selected path, prepares a
 * fixed crop target file in the external cache and asks the presenter to start cropping into it.
 * The crop result later arrives in UserInfoModel.onActivityResult.
 */
package com.zw.yixi.ui.mine.user.info;

import android.net.Uri;

import com.zw.yixi.ui.photo.selector.SelectorResultListener;

import java.io.File;
import java.util.ArrayList;

class PhotoSelectCallback implements SelectorResultListener {

  final UserInfoModel model;

  PhotoSelectCallback(UserInfoModel model) {
    this.model = model;
  }

  @Override public void onPhotosSelected(ArrayList<String> photos, String category) {
    // Only the first path is used; an empty list throws here.
    File srcFile = new File(photos.get(0));
    Uri fromUri = Uri.fromFile(srcFile);
    model.cropFile = new File(model.getPresenter().getExternalCachePath(), "crop_avatar.jpg");
    // A crop left over from an earlier run is deleted, so it cannot be mistaken for this one.
    if (model.cropFile.exists()) {
      model.cropFile.delete();
    }
    // cropUri is built once and reused, since it points at the same file name on every pick.
    if (model.cropUri == null) {
      model.cropUri = Uri.fromFile(model.cropFile);
    }
    model.getPresenter().startCrop(fromUri, model.cropUri);
  }
}
