/*
 * During auto-play, moves the banner's currentPosition one step toward a newly selected page: a
 * lower position steps back, a higher one steps forward, and both restart the timer. The resulting
 * setCurrentItem call re-enters here with position equal to currentPosition, which does nothing.
 */
package com.zw.yixi.weiget;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
        final AutoPlayViewPager banner;
        PageChangeListener(AutoPlayViewPager banner) {
            this.banner = banner;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (banner.autoPlaying) {
                if (position < banner.currentPosition) { // right
                    banner.showPreviousPage();
                } else if (position > banner.currentPosition) { // left
                    banner.showNextPage();
                    banner.handler.removeMessages(1);
                    banner.startAutoPlay();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
