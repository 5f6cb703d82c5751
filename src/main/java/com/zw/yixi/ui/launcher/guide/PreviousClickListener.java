/*
 * Moves the guide back one page; GuideFragment keeps this button disabled on the first page.
 */
package com.zw.yixi.ui.launcher.guide;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    PreviousClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() - 1);
    }
}
