package com.zw.yixi.ui.photo.preview;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected does work: it stores the selected page so a deletion removes that URL.
 */
class PreviewPageListener implements ViewPager.OnPageChangeListener {
    final PreviewFragment fragment;

    PreviewPageListener (PreviewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPosition = position;
    }
}
