package com.zw.yixi.weiget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 空白
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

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
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set, and it is left unset when parent.getChildAdapterPosition(view) is 0.
        if (parent.getChildAdapterPosition(view) != 0) {
            //不为第一个
            outRect.top = spacing;
        }
    }
}
