/*
 * Ignores scrolling and scroll-state changes, and on each page selection passes the new position
 * to slideView.indicator through setSelectedIndex.
 */
package com.zw.yixi.weiget;

import android.support.v4.view.ViewPager;

class SlideViewPageListener implements ViewPager.OnPageChangeListener {
    final SlideView slideView;
    SlideViewPageListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        slideView.indicator.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
