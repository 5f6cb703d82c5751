/*
 * ListView that measures to the full height of its items, so it can sit inside a scrolling parent
 * without scrolling itself.
 */
package com.zw.yixi.weiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 解决方法是让ListView自己处理测量高度, 不依赖父布局的高度
 * 然后把每个item的高度相加就是ListView的真实高度
 */
public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        this(context, null);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps only 30 bits for the size next to the mode, so Integer.MAX_VALUE is
        // shifted down to a large value that still fits; under AT_MOST, ListView adds up its item
        // heights up to that bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // 传这个就是让其根据children的实际高度来显示
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
