/*
 * Adds item spacing to a RecyclerView, so every item gets side insets and later items also get a
 * top gap.
 */
package com.zw.yixi.ui.crowdfunding;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为每个条目设置左右间距，前三个之后的条目再加上顶部间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = spacing;
        outRect.right = spacing;

        // With spacing 10, positions 0 to 2 get no top gap and position 3 on gets 20; a view with
        // no adapter position (-1) also gets no top gap.
        if (position > 2) {
            outRect.top = spacing * 2;
        }
    }
}
