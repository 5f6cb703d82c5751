/*
 * Turns a tap on a crowdfunding row into onItemClick with the position from the last bind; taps
 * are ignored while no callback is set.
 */
package com.zw.yixi.ui.crowdfunding;

import android.view.View;

class ViewHolderClickListener implements View.OnClickListener {
    final CrowdfundingViewHolder holder;

    ViewHolderClickListener(CrowdfundingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.callback != null) {
            holder.callback.onItemClick(holder.position);
        }
    }
}
