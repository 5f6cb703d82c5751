package com.zw.yixi.weiget;

import android.support.v4.view.dr;

class SlideViewPageListener implements dr {
    final SlideView slideView;
    SlideViewPageListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
        // Passes the position unchanged to the indicator of slideView. The other two callbacks do
        // nothing.
        slideView.indicator.setSelectedIndex(position);
    }

    @Override
    public void a(int state) {
    }
}
