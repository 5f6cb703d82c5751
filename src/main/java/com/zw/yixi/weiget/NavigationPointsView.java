/*
 * Row of page indicator dots, one per page, with the selected dot drawn in a second color. The dot
 * count comes from setPointCount, or from the adapter in setupWithViewPager, which also registers
 * a NavigationPageListener on the pager. All sizes derive from an 8 dp dot, which doubles as the
 * gap. onMeasure wraps to the dots when a size is not exact, and onDraw centers the row in the
 * view.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.zw.yixi.util.DisplayUtil;

public class NavigationPointsView extends View {

    private Paint paint = new Paint();
    private int pointSize;
    private int pointSpacing;
    private int pointRadius;

    private int pointCount;

    private int normalColor;
    private int selectedColor;

    private int selectedPosition;

    public NavigationPointsView(Context context) {
        this(context, null);
    }

    public NavigationPointsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationPointsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pointSize = DisplayUtil.dpToPx(context, 8.0F);
        pointSpacing = pointSize;
        // Integer halving, so an odd pixel size loses half a pixel of radius.
        pointRadius = pointSize / 2;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        normalColor = Color.parseColor("#EEEEEE");
        selectedColor = Color.parseColor("#AAAAAA");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            // Wraps to n dots and n - 1 gaps: three dots of 16px give 48 + 32 = 80px.
            widthSize = pointCount * pointSize + pointSpacing * (pointCount - 1);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // Height wraps to one dot.
            heightSize = pointSize;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pointCount == 0) return;
        int actualSize = pointCount * pointSize + pointSpacing * (pointCount - 1);
        // Gives the first dot's center: half the leftover width plus one radius. Width 100 and a
        // row of 80 put it at (100 - 80 + 16) / 2 = 18, and each later center steps on by 32.
        int offsetX = (getWidth() - actualSize + pointSize) / 2;
        int offsetY = getHeight() / 2;
        for (int i = 0; i < pointCount; i++) {
            if (i == selectedPosition) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            canvas.drawCircle(offsetX, offsetY, pointRadius, paint);
            offsetX += pointSpacing + pointSize;
        }
    }

    /**
     * Neither requests a layout nor redraws; the new count shows only on the next measure and
     * draw.
     */
    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public void setSelectedPosition(int selectedPosition) {
        // A position at or beyond the count throws; a valid one redraws at once.
        if (selectedPosition >= pointCount) {
            throw new IndexOutOfBoundsException("selected point position = " + selectedPosition + ", point size = " + pointCount);
        }
        this.selectedPosition = selectedPosition;
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new NullPointerException("adapter cannot be null");
        }
        // The count is read once, here, so later adapter changes are not reflected.
        setPointCount(adapter.getCount());
        viewPager.addOnPageChangeListener(new NavigationPageListener(NavigationPointsView.this));
    }

}
