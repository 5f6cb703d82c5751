/*
 * Receives the edited list from the image preview and makes it the model's image list, which the
 * presenter then shows in the grid.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.ui.photo.preview.PreviewResultListener;

import java.util.ArrayList;

class PreviewListener implements PreviewResultListener {

    final DynamicModel model;

    PreviewListener(DynamicModel model) {
        this.model = model;
    }

    @Override
    public void onPreviewResult(ArrayList<String> paths, ArrayList<String> deletedImages) {
        // Only the kept paths matter: the model list is replaced and deletedImages is not read.
        model.imagePaths.clear();
        model.imagePaths.addAll(paths);
        model.getPresenter().showEditedImages(model.imagePaths);
    }
}
