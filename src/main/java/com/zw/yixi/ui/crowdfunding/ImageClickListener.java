/*
 * Forwards a tap on an image cell, with its position, to the adapter's ImageCallback.onImageClick;
 * it does nothing while no callback is set.
 */
package com.zw.yixi.ui.crowdfunding;

class ImageClickListener implements ImageClickCallback {
    final ImageAdapter adapter;

    ImageClickListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(int position) {
        if (adapter.callback != null) {
            adapter.callback.onImageClick(position);
        }
    }
}
