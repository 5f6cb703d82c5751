/*
 * Turns the image grid's add and tap events into the photo selector and the editable preview, both
 * started from the fragment and seeded with its current image paths. Their results come back
 * through the SelectorListener and PreviewListener that DynamicModel builds in onActivityResult.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.ui.crowdfunding.ImageCallback;
import com.zw.yixi.ui.photo.preview.PreviewBuilder;
import com.zw.yixi.ui.photo.selector.SelectorBuilder;

class DynamicImageCallback implements ImageCallback {

    final DynamicFragment fragment;

    DynamicImageCallback(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddImage() {
        // Passes the current paths as the default list, so earlier picks stay selected in the
        // selector.
        new SelectorBuilder(fragment)
                .selectMulti()
                .setMaxCount(9)
                .setDefaultList(fragment.images)
                .start();
    }

    @Override
    public void onImageClick(int position) {
        // position is the tapped grid index and opens the preview on that image.
        new PreviewBuilder(fragment)
                .setEditable(true)
                .addUrls(fragment.images)
                .setPosition(position)
                .start();
    }
}
