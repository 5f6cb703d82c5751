/*
 * Bottom navigation bar that lays out TabView children in one row at equal widths and tracks a
 * single selected tab. On the first layout pass it gives each child weight 1, numbers it with its
 * index and makes itself the click listener, then asks for another pass. Taps and
 * setSelectedTabPosition both go through onClick. onClick unchecks the old tab, checks the new one
 * and reports both changes to the TabListener. The bar's height is clamped to a 48 to 56 dp band.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class BottomTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * -1 means nothing is selected yet, so the first selection has no old tab to uncheck.
     */
    private int selectedPosition = -1;
    private TabListener listener;
    private int maxHeight;
    private int minHeight;

    /**
     * Set after the one-time child setup so that later layouts skip it; tabs added afterwards are
     * not numbered or wired.
     */
    private boolean laidOut;

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = dpToPx(56);
        minHeight = dpToPx(48);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Width always becomes exact at the offered size, so the row fills whatever space it is
        // given.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        // An exact height is clamped into the band. At 2x density, 120px becomes 112px and 80px
        // becomes 96px; any other mode uses the maximum.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            if (heightSize > maxHeight) {
                height = maxHeight;
            } else if (heightSize < minHeight) {
                height = minHeight;
            } else {
                height = heightSize;
            }
        } else {
            height = maxHeight;
        }
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (!laidOut) {

            int count = getChildCount();

            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                // Every child must be a TabView; any other type makes layout throw.
                if (!(child instanceof TabView)) {
                    throw new IllegalArgumentException("BottomTabLayout only support " + TabView.class.getName());
                }
                TabView tabView = (TabView) child;
                LinearLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                // Zero width plus weight 1 splits the row evenly among the tabs.
                layoutParams.width = 0;
                layoutParams.weight = 1;
                tabView.setOnClickListener(this);
                tabView.setPosition(i);
            }

            laidOut = true;
            // The tabs were measured with their old widths; the new weights apply on the next pass.
            requestLayout();
        }

        super.onLayout(changed, l, t, r, b);
    }

    public void setOnTabSelectedListener(TabListener listener) {
        this.listener = listener;
    }

    public void setSelectedTabPosition(int position) {
        if (position < 0 || position >= getChildCount()) {
            throw new ArrayIndexOutOfBoundsException("SelectedTabPosition must between 0 - " + getChildCount());
        }
        TabView tabView = (TabView) getChildAt(position);
        // The position is set here as well, since this may run before the first layout has
        // numbered the tabs.
        tabView.setPosition(position);
        onClick(tabView);
    }

    @Override
    public void onClick(View v) {
        TabView tabView = (TabView) v;
        int position = tabView.getPosition();
        // Tapping the already selected tab only reports a reselect; no check state changes.
        if (selectedPosition == position) {
            if (listener != null) {
                listener.onTabReselected(tabView);
            }
        } else {
            if (selectedPosition >= 0) {
                // The old tab is looked up by index, so tab positions must match child order.
                TabView oldTab = (TabView) getChildAt(selectedPosition);
                oldTab.setChecked(false);
                if (listener != null) {
                    listener.onTabUnselected(oldTab);
                }
            }
            tabView.setChecked(true);
            if (listener != null) {
                listener.onTabSelected(tabView);
            }
        }
        selectedPosition = position;
    }


}
