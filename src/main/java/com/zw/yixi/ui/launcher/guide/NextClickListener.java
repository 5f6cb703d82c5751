/*
 * Advances the guide one page, or on the last page hands off to the presenter to open the main
 * screen. With three pages, a click on index 2 opens main.
 */
package com.zw.yixi.ui.launcher.guide;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    NextClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int currentItem = fragment.viewPager.getCurrentItem();
        if (currentItem < fragment.adapter.getCount() - 1) {
            fragment.viewPager.setCurrentItem(currentItem + 1);
        } else {
            fragment.getPresenter().openMain();
        }
    }
}
