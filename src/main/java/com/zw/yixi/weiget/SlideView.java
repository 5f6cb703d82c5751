/*
 * Wraps an auto-playing ViewPager of images with a dot indicator overlaid at the bottom centre.
 * setImages hands the images and click listener to the pager and, on first use, creates the
 * indicator and registers the page listener; starting and stopping playback is forwarded to the
 * pager.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public class SlideView extends FrameLayout {

    private AutoPlayViewPager pager;
    DotIndicatorView indicator;

    private ViewPager.OnPageChangeListener pageListener = new SlideViewPageListener(this);

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        pager = new AutoPlayViewPager(context);
        addView(pager);
    }

    public void setImages(ArrayList<ImageView> viewList, OnImageClickListener listener) {
        pager.setImages(viewList, listener);

        // The indicator and page listener are set up only once; later calls reuse them and just
        // update the dot count to the new list size.
        if (indicator == null) {
            indicator = new DotIndicatorView(this, getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // 8dp converted to pixels for the current screen density.
            params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            indicator.setLayoutParams(params);
            addView(indicator);

            pager.setOnPageChangeListener(pageListener);
        }
        indicator.setCount(viewList.size());
    }

    public void startAutoPlay() {
        pager.startAutoPlay();
    }

    public void stopAutoPlay() {
        pager.stopAutoPlay();
    }
}
