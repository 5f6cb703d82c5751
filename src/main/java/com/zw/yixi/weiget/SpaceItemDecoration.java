package com.zw.yixi.weiget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.er;
import android.support.v7.widget.ff;
import android.util.TypedValue;
import android.view.View;

/**
 * 空白
 */
public class SpaceItemDecoration extends er {

    private int spacing;

    /**
     * @param space 间距，单位dp
     */
    public SpaceItemDecoration(int space) {
        // Converted once with the system display metrics and truncated. 8 dp at density 2 gives 16
        // px.
        this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, ff state) {
        // Only the top offset is set, and it is left unset when parent.e(view) is 0.
        if (parent.e(view) != 0) {
            //不为第一个
            outRect.top = spacing;
        }
    }
}
