package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

import android.view.View;

/**
 * Click listener for a row's handle button. It reports the supporter currently bound to the
 * holder, and only when the holder has a listener set.
 */
class HandleClickListener implements View.OnClickListener {

    final SupporterViewHolder holder;

    HandleClickListener(SupporterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.clickListener != null) {
            holder.clickListener.onSupporterClicked(holder.supporter);
        }
    }
}
