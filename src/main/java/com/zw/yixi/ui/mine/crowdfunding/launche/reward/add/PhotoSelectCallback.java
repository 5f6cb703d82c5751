/*
 * Takes the first selected path as the reward photo, stores it on the model for upload, and asks
 * the presenter to show the preview.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import com.zw.yixi.ui.photo.selector.SelectorResultListener;

import java.io.File;
import java.util.ArrayList;

class PhotoSelectCallback implements SelectorResultListener {
    final AddModel model;

    PhotoSelectCallback(AddModel model) {
        this.model = model;
    }

    @Override
    public void onPhotosSelected(ArrayList<String> photos, String token) {
        String photoPath = photos.get(0);
        model.photoFile = new File(photoPath);
        model.getPresenter().showPhoto(model.photoFile);
    }
}
