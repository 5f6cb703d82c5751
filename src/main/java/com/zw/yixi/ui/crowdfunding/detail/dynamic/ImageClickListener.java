/*
 * Opens the photo preview for an update's images at the tapped position, with editing off and
 * deleting on.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zw.yixi.ui.photo.preview.PreviewBuilder;

import java.util.ArrayList;

/**
 * @description 图片点击监听器。
 */
class ImageClickListener implements View.OnClickListener {

    final DynamicImagesViewHolder holder;
    final Fragment fragment;
    /**
     * Kept as the list passed in, not copied, and handed whole to the preview.
     */
    final ArrayList images;
    final int position;

    ImageClickListener(DynamicImagesViewHolder holder, Fragment fragment, ArrayList images, int position) {
        this.holder = holder;
        this.fragment = fragment;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new PreviewBuilder(fragment).setEditable(false).setDeletable(true)
                .addUrls(images).setPosition(position).start();
    }
}
