/*
 * Bridges a view tap on an image cell to whichever ImageClickCallback the holder was last bound
 * with, passing the holder's stored position; a null listener is ignored.
 */
package com.zw.yixi.ui.crowdfunding;

import android.view.View;

class ImageViewClickListener implements View.OnClickListener {
    final ImageViewHolder holder;

    ImageViewClickListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            holder.listener.onClick(holder.position);
        }
    }
}
