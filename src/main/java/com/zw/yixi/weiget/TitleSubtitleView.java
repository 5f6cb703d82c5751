/*
 * A vertical LinearLayout that stacks a centred title line above a smaller subtitle line. Each
 * TextView is created and added on the first setTitle or setSubtitle call, so the order of those
 * first calls decides which line ends up on top. Colors are only stored by their setters and
 * applied when text is set, so a color setter has to come before the matching text setter to take
 * effect. Until then, text uses 0, which as an ARGB color is fully transparent.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 主标题和副标题。
 */
class TitleSubtitleView extends LinearLayout {
    private TextView titleView;
    private TextView subtitleView;
    private int titleColor;
    private int subtitleColor;

    public TitleSubtitleView(Context context) {
        this(context, null);
    }

    public TitleSubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造器。
     */
    public TitleSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 设置主标题。
     */
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Sizes 18 here and 12 for the subtitle are in sp, the default unit of
            // setTextSize(float).
            titleView.setTextSize(18);
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            addView(titleView);
        }
        titleView.setTextColor(titleColor);
        titleView.setText(title);
    }

    /**
     * 设置标题颜色。
     * @param color 标题颜色。
     */
    public void setTitleColor(int color) {
        // An existing titleView is left unchanged; the new color is applied on the next setTitle.
        titleColor = color;
    }

    /**
     * 获取主标题颜色。
     */
    public int getTitleColor() {
        return titleColor;
    }

    /**
     * 设置副标题。
     */
    public void setSubtitle(CharSequence subtitle) {
        if (subtitleView == null) {
            subtitleView = new TextView(getContext());
            subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
            subtitleView.setTextSize(12);
            subtitleView.setSingleLine();
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            addView(subtitleView);
        }
        subtitleView.setTextColor(subtitleColor);
        subtitleView.setText(subtitle);
    }

    /**
     * 设置副标题颜色。
     * @param color 副标题颜色。
     */
    public void setSubtitleColor(int color) {
        // An existing subtitleView is left unchanged; the new color is applied on the next
        // setSubtitle.
        subtitleColor = color;
    }

    /**
     * 获取副标题颜色。
     */
    public int getSubtitleColor() {
        return subtitleColor;
    }
}
