/*
 * Pages over a fixed list of ImageViews, one page per view. Each page's key object is the
 * ImageView itself, which is added to the container when the page is created and removed when it
 * is destroyed.
 */
package com.zw.yixi.weiget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> images;
    ImagePagerAdapter(List<ImageView> images) {
        this.images = images;
    }
    @Override
    public int getCount() {
        return images.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = images.get(position);
        // The list's own views are added directly, so each view must have no parent when it is
        // instantiated.
        container.addView(image);
        return image;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
