/*
 * Grid of up to nine square images in three columns with 3 dp gaps, sized from the available
 * width. onMeasure computes the cell size and places each child by writing its size and margins
 * into its FrameLayout params; FrameLayout's own layout then honors those margins. Children enter
 * only through addImage, because the general addView entry is overridden to do nothing.
 */
package com.zw.yixi.weiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zw.yixi.util.DisplayUtil;

public class MultiImagesLayout extends FrameLayout {

    private int spacing;

    public MultiImagesLayout(Context context) {
        super(context);
        init();
    }

    public MultiImagesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiImagesLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        spacing = DisplayUtil.dpToPx(getContext(), 3.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            // Whatever the mode, the offered width is used as exact.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }

        int count = getChildCount();
        if (count <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int rows = (int) Math.ceil(count * 1.0f / 3);
        // Three cells and two gaps share the inner width: 330px with 6px spacing and no padding
        // gives (330 - 12) / 3 = 106.
        int childWidth = (widthSize - spacing * 2 - getPaddingLeft() - getPaddingRight()) / 3;
        // One cell plus one cell-and-gap for each further row: five images make two rows, so the
        // height is 106 + (106 + 6) = 218 plus padding.
        int newMeasureHeight = childWidth + (childWidth + spacing) * (rows - 1) + getPaddingTop() + getPaddingBottom();

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newMeasureHeight, MeasureSpec.EXACTLY);

        int offset = childWidth + spacing;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.width = childWidth;
            params.height = childWidth;
            int r = (int) Math.ceil((i + 1) * 1.f / 3);
            // The column comes from i % 3 and the row from r. In that example the fifth image (i =
            // 4) lands in column 1 of row 2, with left and top margins of 112 each.
            params.leftMargin = offset * (i % 3);
            params.topMargin = offset * (r - 1);
        }

        // The children measure against these params, which are now exact squares.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(widthSize, newMeasureHeight);
    }

    /**
     * Every public addView overload funnels into this one, so children declared in XML or added
     * directly are dropped; addImage gets past it by calling super.addView.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
    }

    public void addImage(ImageView image) {
        int count = getChildCount();
        // A tenth image is ignored without any signal.
        if (count == 9) {
            return;
        }
        ViewGroup.LayoutParams params = image.getLayoutParams();
        if (params == null) {
            // Missing params get defaults; onMeasure overwrites their size and margins anyway.
            params = generateDefaultLayoutParams();
        }
        super.addView(image, count, params);
    }

    public void clearImages() {
        removeAllViews();
    }

}
