/*
 * Internal tap hook that ImageViewHolder calls with its bound position.
 */
package com.zw.yixi.ui.crowdfunding;

public interface ImageClickCallback {
    void onClick(int position);
}
