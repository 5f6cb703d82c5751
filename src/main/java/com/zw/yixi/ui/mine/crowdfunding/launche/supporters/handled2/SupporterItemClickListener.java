/*
 * Row click handler created once per view holder. It reads the holder's supporter and listener on
 * each click, so it reports whatever was bound last, and it does nothing while no listener is
 * bound.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import android.view.View;

class SupporterItemClickListener implements View.OnClickListener {

    final SupporterViewHolder holder;

    SupporterItemClickListener(SupporterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onSupporterClick(holder.supporter);
        }
    }
}
