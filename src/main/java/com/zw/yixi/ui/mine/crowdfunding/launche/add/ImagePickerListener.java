/*
 * Handles the image grid's callbacks by starting photo screens from the fragment: adding opens a
 * multi-select picker preloaded with the current photoPaths and capped at 8, and tapping an image
 * opens an editable preview at that position.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.ui.crowdfunding.ImageCallback;
import com.zw.yixi.ui.photo.preview.PreviewBuilder;
import com.zw.yixi.ui.photo.selector.SelectorBuilder;

class ImagePickerListener implements ImageCallback {

    final CrowdfundingAddFragment fragment;

    ImagePickerListener(CrowdfundingAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddImage() {
        new SelectorBuilder(fragment)
                .selectMulti()
                .setMaxCount(8)
                .setDefaultList(fragment.photoPaths)
                .start();
    }

    @Override
    public void onImageClick(int num) {
        new PreviewBuilder(fragment)
                .setEditable(true)
                .addUrls(fragment.photoPaths)
                .setPosition(num)
                .start();
    }
}
