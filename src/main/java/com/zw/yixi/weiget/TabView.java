/*
 * Draws a bottom-navigation style tab by hand: an icon centred at the top and a title centred near
 * the bottom, both styled by the checked state. setChecked switches top padding and text size,
 * which moves the icon and resizes the text; onMeasure places the icon from the current padding
 * and onDraw picks icon state and text colour. A click only checks the tab, never unchecks it.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zw.yixi.R;

public class TabView extends View implements View.OnClickListener {

    private Rect iconBounds = new Rect();
    private Rect textBounds = new Rect();

    private Paint textPaint = new Paint();
    private boolean checked;
    private int position;
    private String title;

    private int uncheckedColor = Color.parseColor("#757575");
    private int checkedColor = Color.BLACK;
    /**
     * State sets used both for the default colour list and to drive stateful icons and colour
     * lookups in onDraw.
     */
    private int[] checkedState = {android.R.attr.state_checked};
    private int[] uncheckedState = {-android.R.attr.state_checked};

    private int iconSize;
    private int checkedPaddingTop;
    private int uncheckedPaddingTop;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;
    private int uncheckedTextSize;
    private int checkedTextSize;
    private int textSize;

    private Drawable icon;
    private ColorStateList textColors;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        Drawable iconDrawable = a.getDrawable(2);
        String text = a.getString(0);
        boolean checked = a.getBoolean(3, false);
        textColors = a.getColorStateList(1);
        // Without a colour attribute the title is grey when unchecked and black when checked.
        if (textColors == null) {
            textColors = new ColorStateList(
                    new int[][]{uncheckedState, checkedState},
                    new int[]{uncheckedColor, checkedColor}
            );
        }
        a.recycle();

        iconSize = dpToPx(24);

        // Checked tabs sit 2dp higher, with 6dp instead of 8dp top padding, and use 14sp text
        // instead of 12sp.
        checkedPaddingTop = dpToPx(6);
        uncheckedPaddingTop = dpToPx(8);
        paddingRight = dpToPx(12);
        paddingLeft = paddingRight;
        paddingBottom = dpToPx(10);

        uncheckedTextSize = spToPx(12);
        checkedTextSize = spToPx(14);

        setOnClickListener(this);
        setClickable(true);
        // Must run after the padding and size fields above are set, because setChecked copies them
        // into the view's padding and textSize.
        setChecked(checked);
        // Makes title non-null before the first draw, since onDraw reads its length.
        setTitle(text);
        icon = iconDrawable;
        textPaint.setAntiAlias(true);
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int top = getPaddingTop();
        // Centres the icon horizontally: a 200px wide tab with a 72px icon spans 64 to 136,
        // starting at the top padding.
        int left = width / 2 - iconSize / 2;

        iconBounds.set(left, top, left + iconSize, top + iconSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (icon != null) {
            if (icon.isStateful()) {
                if (checked) {
                    icon.setState(checkedState);
                } else {
                    icon.setState(uncheckedState);
                }
            }
            icon.setBounds(iconBounds);
            icon.draw(canvas);
        }

        // Starts with the checked colour and switches to the unchecked one only for an unchecked
        // tab with a stateful list; with the default list an unchecked tab is drawn #757575.
        textPaint.setColor(textColors.getColorForState(checkedState, checkedColor));
        if (textColors.isStateful() && !checked) {
            textPaint.setColor(this.textColors.getColorForState(uncheckedState, uncheckedColor));
        }
        textPaint.setTextSize(textSize);

        textPaint.getTextBounds(title, 0, title.length(), textBounds);

        // x centres the measured text width; y is the text baseline, so descenders reach into the
        // bottom padding.
        int x = getWidth() / 2 - textBounds.width() / 2;
        int y = getHeight() - getPaddingBottom();

        canvas.drawText(title, x, y, textPaint);
    }

    public void setIconResource(int iconResId) {
        setIconDrawable(getResources().getDrawable(iconResId));
    }

    public void setIconDrawable(Drawable drawable) {
        icon = drawable;
        invalidate();
    }

    /**
     * A null bitmap clears the icon instead of wrapping null in a drawable.
     */
    public void setIconBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            setIconDrawable(null);
        } else {
            setIconDrawable(new BitmapDrawable(getResources(), bitmap));
        }
    }

    public void setTitle(String text) {
        title = text == null ? "" : text;
        invalidate();
    }

    public void setChecked(boolean Checked) {
        this.checked = Checked;
        if (Checked) {
            setPadding(paddingLeft, checkedPaddingTop, paddingRight, paddingBottom);
            textSize = checkedTextSize;
        } else {
            setPadding(paddingLeft, uncheckedPaddingTop, paddingRight, paddingBottom);
            textSize = uncheckedTextSize;
        }
        invalidate();
    }

    /**
     * Clicks only ever check the tab; nothing here unchecks it or notifies a TabListener.
     */
    @Override
    public void onClick(View v) {
        setChecked(true);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stored for callers; nothing in this class reads it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

}
