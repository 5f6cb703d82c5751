/*
 * Takes the photo selector's result and stores the first chosen path as a File on the model, in
 * the slot named by the tag the selector was opened with. The presenter is then told, so it marks
 * that photo as picked and shows it. A tag that matches none of the three strings changes nothing.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.ui.photo.selector.SelectorResultListener;

import java.io.File;
import java.util.ArrayList;

class PhotoSelectedListener implements SelectorResultListener {

    final VerificationModel model;

    PhotoSelectedListener(VerificationModel model) {
        this.model = model;
    }

    @Override
    public void onPhotosSelected(ArrayList<String> uris, String argument) {
        String path = uris.get(0);

        if ("positive".equals(argument)) {
            this.model.positivePhoto = new File(path);
            this.model.getPresenter().onPositivePhotoSelected(this.model.positivePhoto);
        } else if ("opposote".equals(argument)) {
            this.model.oppositePhoto = new File(path);
            this.model.getPresenter().onOppositePhotoSelected(this.model.oppositePhoto);
        } else if ("lifte".equals(argument)) {
            this.model.lifePhoto = new File(path);
            this.model.getPresenter().onLifePhotoSelected(this.model.lifePhoto);
        }
    }
}
