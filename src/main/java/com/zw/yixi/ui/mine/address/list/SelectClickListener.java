/*
 * Marks the tapped row checked at once, then reports it through the holder's listener; other rows
 * are not unchecked here.
 */
package com.zw.yixi.ui.mine.address.list;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
    final SelectViewHolder holder;

    SelectClickListener(SelectViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.setChecked(true);
        holder.notifySelect();
    }
}
