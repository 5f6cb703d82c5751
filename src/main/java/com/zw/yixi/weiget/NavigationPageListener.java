/*
 * Ignores scrolling and scroll-state changes, and passes each newly selected page position to its
 * NavigationPointsView through setSelectedPosition.
 */
package com.zw.yixi.weiget;

import android.support.v4.view.ViewPager;

class NavigationPageListener implements ViewPager.OnPageChangeListener {
    private NavigationPointsView pointsView;

    NavigationPageListener(NavigationPointsView pointsView) {
        this.pointsView = pointsView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pointsView.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
