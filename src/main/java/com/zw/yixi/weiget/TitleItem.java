/*
 * Holds one title menu entry: an id, an icon resource id and its text, all set once in the
 * constructor with no setters. TitleItemAdapter prefers the icon Drawable and falls back to
 * iconResId only when that id is above 0.
 */
package com.zw.yixi.weiget;

import android.graphics.drawable.Drawable;

/**
 * 标题条目。
 */
public class TitleItem {
    private int id;
    private int iconResId;
    private Drawable icon;
    private CharSequence text;

    /**
     * 构造器。
     * @param id 条目Id。
     * @param iconResId 图标资源Id。
     * @param text 文本。
     */
    public TitleItem(int id, int iconResId, CharSequence text) {
        this.id = id;
        this.iconResId = iconResId;
        this.text = text;
    }

    /**
     * 获取Id。
     */
    public int getId() {
        return id;
    }

    /**
     * 获取图标资源Id。
     */
    final int getIconResId() {
        return iconResId;
    }
    /**
     * 获取图标。
     */
    final Drawable getIcon() {
        return icon;
    }
    /**
     * 获取文本。
     */
    final CharSequence getText() {
        return text;
    }
}
