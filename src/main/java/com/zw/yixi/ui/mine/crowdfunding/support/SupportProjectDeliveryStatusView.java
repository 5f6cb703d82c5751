/*
 * Custom view that draws a horizontal step bar: one icon for each delivery status, a text label
 * under each icon, and a grey line joining neighbouring icons. The step at selectedIndex gets the
 * tick icon and the others get the circle icon. setDeliveryStatuses supplies the labels and
 * measures the first one, which adds a label row to the height reported by onMeasure.
 * setSelectedPosition chooses the highlighted step by its label text.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zw.yixi.R;

public class SupportProjectDeliveryStatusView extends View {
    private String[] deliveryStatuses;
    /**
     * Defaults to 0, so the first status shows the tick until setSelectedPosition matches another
     * label.
     */
    private int selectedIndex;

    private Paint textPaint = new Paint();
    /**
     * Shared by onMeasure and onDraw. After a draw it holds the last label's bounds, so the
     * measured label height then follows that label.
     */
    private Rect textBounds = new Rect();
    private Paint linePaint = new Paint();
    private Drawable unselectedIcon;
    private Drawable selectedIcon;

    private int iconSize = dpToPx(18);
    private int textSpacing = dpToPx(4);

    public SupportProjectDeliveryStatusView(Context context) {
        this(context, null);
    }

    public SupportProjectDeliveryStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupportProjectDeliveryStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(spToPx(13));
        textPaint.setColor(Color.parseColor("#44AB42"));
        unselectedIcon = context.getResources().getDrawable(R.drawable.ic_circular);
        selectedIcon = context.getResources().getDrawable(R.drawable.ic_tick);
        unselectedIcon.setBounds(0, 0, iconSize, iconSize);
        selectedIcon.setBounds(0, 0, iconSize, iconSize);
        linePaint.setColor(Color.parseColor("#DFDFDF"));
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = iconSize + getPaddingTop() + getPaddingBottom();
        // textBounds stays empty until a label is measured, so until then the view is one icon
        // tall plus padding.
        int labelHeight = textBounds.bottom - textBounds.top;

        if (labelHeight > 0) {
            height += textSpacing + labelHeight;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (deliveryStatuses == null) return;

        int itemCount = deliveryStatuses.length;

        // calculate the distance between two labels
        int labelDistance;
        String startLabel = deliveryStatuses[0];
        textPaint.getTextBounds(startLabel, 0, startLabel.length(), textBounds);
        // The first icon is centred over the middle of the first label and the last icon over the
        // middle of the last label, and the span between them is split evenly. For example, width
        // 300, no padding, labels 40 and 60 px wide and 4 statuses give (300 - 20 - 30) / 3 = 83
        // px per step.
        int startSpace = getPaddingLeft() + textBounds.width() / 2;
        String endLabel = deliveryStatuses[deliveryStatuses.length - 1];
        textPaint.getTextBounds(endLabel, 0, endLabel.length(), textBounds);
        int endSpace = getPaddingRight() + textBounds.width() / 2;
        labelDistance = (getWidth() - startSpace - endSpace) / (itemCount - 1);

        int x = startSpace - iconSize / 2;
        int y = getPaddingTop();
        int textX = getPaddingLeft();
        // textBounds.top is negative for text above the baseline, so subtracting it places the top
        // of the text textSpacing below the icon.
        int textY = getPaddingTop() + iconSize + textSpacing - textBounds.top;

        for (int i = 0; i < itemCount; i++) {
            if (i != 0) {
                textX += labelDistance;
                x += labelDistance;
            }

            // save and restore stop the icon's translation from shifting the labels and lines,
            // which are drawn in absolute coordinates.
            canvas.save();
            canvas.translate(x, y);
            if (i == selectedIndex) {
                selectedIcon.draw(canvas);
            } else {
                unselectedIcon.draw(canvas);
            }
            canvas.restore();

            // draw the text label
            canvas.drawText(deliveryStatuses[i], textX, textY, textPaint);

            // draw the progress line
            if (i != itemCount - 1) {
                // The line runs at the icon's vertical centre, from this icon's right edge to the
                // next icon's left edge.
                int lineY = y + iconSize / 2;
                canvas.drawLine(x + iconSize, lineY, x + labelDistance, lineY, linePaint);
            }
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @SuppressWarnings("unused")
    public void setDeliveryStatuses(String[] deliveryStatuses) {
        // Fewer than two statuses are refused, which also keeps itemCount - 1 in onDraw above
        // zero.
        if (deliveryStatuses.length < 2)
            throw new IllegalArgumentException("DeliveryStatuses size must greater than 2");

        this.deliveryStatuses = deliveryStatuses;
        String firstLabel = this.deliveryStatuses[0];
        textPaint.getTextBounds(firstLabel, 0, firstLabel.length() - 1, textBounds);
        // The label row now counts in onMeasure's height.
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setSelectedPosition(String deliveryStatus) {
        // Labels are compared with equals. The last equal label wins, and an unknown label keeps
        // the previous index; setDeliveryStatuses must have run first.
        for (int i = 0; i < deliveryStatuses.length; i++) {
            if (deliveryStatuses[i].equals(deliveryStatus)) {
                selectedIndex = i;
            }
        }

        invalidate();
    }
}
