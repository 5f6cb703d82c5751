/*
 * Turns a click on one of the banner's ImageViews into its list index by identity search, then
 * passes that index to the banner's OnImageClickListener if one is set. Views not found in the
 * list are ignored.
 */
package com.zw.yixi.weiget;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final AutoPlayViewPager banner;
    ImageClickListener(AutoPlayViewPager banner) {
        this.banner = banner;
    }
    @Override
    public void onClick(View v) {
        if (banner.clickListener != null) {
            for (int i = 0; i < banner.imageViews.size(); i++) {
                if (banner.imageViews.get(i) == v) {
                    banner.clickListener.onImageClick(i);
                    break;
                }
            }
        }
    }
}
