/*
 * Receives the two taps from ImageAdapter: the add cell, and an existing image by its index.
 */
package com.zw.yixi.ui.crowdfunding;

public interface ImageCallback {
    void onAddImage();

    void onImageClick(int position);
}
