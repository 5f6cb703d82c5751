/*
 * Holds a recycled list row's TextView, kept as the row's tag by TitleItemAdapter.
 */
package com.zw.yixi.weiget;

import android.widget.TextView;

class ViewHolder{
    final TitleItemAdapter adapter;
    TextView textView;
    ViewHolder(TitleItemAdapter adapter) {
        this.adapter = adapter;
    }
}
