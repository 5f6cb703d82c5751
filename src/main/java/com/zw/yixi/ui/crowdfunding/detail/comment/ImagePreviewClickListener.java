/*
 * Opens the photo preview over a comment's full image list, starting at the tapped index, with
 * editing off and deletion on as set in the builder chain.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zw.yixi.ui.photo.preview.PreviewBuilder;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {

    final ImageCommentViewHolder holder;
    final Fragment fragment;
    /**
     * The comment's whole URL list, including any images beyond the nine shown in the row.
     */
    final ArrayList images;
    final int position;

    ImagePreviewClickListener(ImageCommentViewHolder holder, Fragment fragment, ArrayList images, int position) {
        this.holder = holder;
        this.fragment = fragment;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new PreviewBuilder(fragment).setEditable(false).setDeletable(true).addUrls(images).setPosition(position).start();
    }
}
