/*
 * Keeps the guide buttons in step with the selected page: the last page turns next into done, and
 * any page after the first enables previous. With three pages, selecting 2 shows done and enables
 * previous, while selecting 0 shows next and disables previous.
 */
package com.zw.yixi.ui.launcher.guide;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideFragment fragment;

    GuidePageChangeListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == fragment.adapter.getCount() - 1) {
            fragment.showDoneText();
        } else {
            fragment.showNextText();
        }
        if (position > 0) {
            fragment.enablePreviousButton();
        } else {
            fragment.disablePreviousButton();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
