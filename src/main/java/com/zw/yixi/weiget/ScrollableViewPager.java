/*
 * A ViewPager whose scrolling can be switched off: scrollTo is ignored while scrollable is false,
 * so the pages stay where they are. An IllegalArgumentException from the base touch interception
 * is printed and treated as no interception.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * 可以禁止滑动的ViewPager
 */
public class ScrollableViewPager extends ViewPager {
    /**
     * 是否可以滚动。
     */
    private boolean scrollable = true;
    public ScrollableViewPager(Context context) {
        super(context);
    }
    public boolean isScrollable() {
        return scrollable;
    }
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
    @Override
    public void scrollTo(int x, int y) {
        if (isScrollable()) {
            super.scrollTo(x, y);
        }
    }
}
