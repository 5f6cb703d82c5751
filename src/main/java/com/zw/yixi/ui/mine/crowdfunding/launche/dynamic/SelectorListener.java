/*
 * Receives the photos picked in the selector and makes them the model's image list, which the
 * presenter then shows in the grid.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.ui.photo.selector.SelectorResultListener;

import java.util.ArrayList;

class SelectorListener implements SelectorResultListener {

    final DynamicModel model;

    SelectorListener(DynamicModel model) {
        this.model = model;
    }

    @Override
    public void onPhotosSelected(ArrayList<String> paths, String prefix) {
        // The new pick replaces the list instead of adding to it; prefix is not used.
        model.imagePaths.clear();
        model.imagePaths.addAll(paths);
        model.getPresenter().showSelectedImages(model.imagePaths);
    }
}
