/*
 * Pager adapter that makes one zoomable PhotoView per URL. Each view shows the placeholder until
 * the image loader fills it, and is released and removed when the pager discards its page.
 */
package com.zw.yixi.ui.photo.preview;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.util.DisplayUtil;

import java.util.ArrayList;

class PreviewPagerAdapter extends PagerAdapter {

    /**
     * Null until setUrls runs, and getCount reports zero pages meanwhile. After that it is the
     * fragment's own list, so deletions there change the count.
     */
    private ArrayList<String> urls;
    private Fragment fragment;
    private Drawable placeholder;

    PreviewPagerAdapter (Fragment fragment, Drawable placeholder){
        this.fragment = fragment;
        this.placeholder = placeholder;
    }

    @Override
    public int getCount() {
        return urls != null ? urls.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container,position);
    }

    public View createPage (ViewGroup container, int position){
        uk.co.senab.photoview.PhotoView view = new uk.co.senab.photoview.PhotoView(container.getContext());
        view.setImageDrawable(placeholder);
        ImageLoader.loadUrl(fragment,view,urls.get(position));
        // The page view is itself the key object returned to the pager, so isViewFromObject
        // compares by identity.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object;
        DisplayUtil.releaseImage(view);
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    void setUrls(ArrayList<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE. Without it the pager would keep existing pages at their
     * old indexes after a delete and could still show a removed image.
     */
    @Override
    public int getItemPosition(Object object) {
        // pages are always recreated after a data change
        return -2;
    }
}
