/*
 * Horizontal row of a progress bar, inflated from a layout, followed by a text label created in
 * code. init adds both children and puts an invisible fixed-width divider between them. It then
 * applies the text and text size from styled attributes. startLoading and stopLoading only toggle
 * the progress bar's visibility; the text stays in place.
 */
package com.zw.yixi.weiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.util.DisplayUtil;

public class LoadingView extends LinearLayout {


    private TextView textView;
    private ProgressBar progressBar;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setOrientation(HORIZONTAL);
        // A fully transparent shape with a 5 dp intrinsic width acts purely as spacing and is
        // shown only between the two children.
        ShapeDrawable divide = new ShapeDrawable();
        divide.setIntrinsicWidth(DisplayUtil.dpToPx(context, 5.0F));
        divide.setAlpha(0);
        setDividerDrawable(divide);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        // Inflated without a parent, so the layout root's own layout params are dropped and
        // addView supplies default ones.
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.loading_view, null);
        textView = new TextView(context);

        addView(progressBar);
        addView(textView);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, defStyleRes);
        // Index 1 is the text and index 0 its size. The default is 12 sp already converted to
        // pixels, which is why the size is applied in pixel units below.
        String text = a.getString(1);
        float textSize = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        a.recycle();
        setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void startLoading() {
        progressBar.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        // GONE frees the bar's space rather than leaving a gap.
        progressBar.setVisibility(GONE);
    }

    public void setTextSize(float sp) {
        // Unlike the attribute, this value is taken in scaled pixels.
        textView.setTextSize(sp);
    }
}
