/*
 * Draws a horizontal row of count grey dots, with a smaller white dot over the one at
 * selectedIndex, as a page indicator. Every size is set once in the constructor from dp values
 * through the display metrics. onMeasure sizes the view exactly to fit the row plus padding,
 * ignoring the parent's specs. onDraw places the dots at fixed steps of dot size plus spacing.
 * setCount has to come before layout, and setSelectedIndex triggers a redraw.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 轮播指示器View。
 */
class DotIndicatorView extends View {
    final SlideView slideView;
    private Paint normalPaint = new Paint();
    private Paint selectedPaint = new Paint();
    private int dotSize;
    private int selectedDotSize;
    private int dotSpacing;
    private int dotRadius;
    private int selectedDotRadius;
    private int count;

    private int selectedIndex;

    public DotIndicatorView(SlideView slideView, Context context) {
        this(slideView, context, null);
    }
    public DotIndicatorView(SlideView slideView, Context context, AttributeSet attrs) {
        this(slideView, context, attrs, 0);
    }
    /**
     * 轮播指示器View。
     */
    public DotIndicatorView(SlideView slideView, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.slideView = slideView;
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(Color.parseColor("#BEBEBE"));
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(Color.WHITE);

        dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6, context.getResources().getDisplayMetrics());
        selectedDotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, context.getResources().getDisplayMetrics());
        dotSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, context.getResources().getDisplayMetrics());
        dotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3, context.getResources().getDisplayMetrics());
        selectedDotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, context.getResources().getDisplayMetrics());
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width is count dots plus count - 1 gaps; at 1 px per dp, 3 dots give 6*3 + 8*2 = 34
        // px before padding.
        int width = dotSize * count + dotSpacing * (count - 1);
        int height = dotSize;
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制所有的点。
        int top = dotSize / 2 + getPaddingTop();
        int radius = dotRadius;
        for (int i = 0; i < count; i++) {
            // Centre of dot i is half a dot in, plus i steps of dot size plus spacing; at 1 px per
            // dp, dot 2 sits 3 + 14*2 = 31 px right of the left padding.
            int left = dotSize / 2 + (dotSize + dotSpacing) * i;
            left += getPaddingLeft();
            canvas.drawCircle(left, top, radius, normalPaint);
        }
        // 绘制选中的点。
        int left = dotSize / 2 + (dotSize + dotSpacing) * selectedIndex;
        left += getPaddingLeft();
        canvas.drawCircle(left, top, selectedDotRadius, selectedPaint);
    }
    /**
     * 设置指示器数量。
     */
    public void setCount(int count) {
        // The new count is read by the next onMeasure and onDraw.
        this.count = count;
    }
    /**
     * 设置选中的位置。
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Only a redraw is needed, because the measured size depends on count alone.
        invalidate();
    }
}
