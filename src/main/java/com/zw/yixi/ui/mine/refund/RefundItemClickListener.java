/*
 * Opens the detail of a tapped refund through the presenter.
 */
package com.zw.yixi.ui.mine.refund;

import android.view.View;
import android.widget.AdapterView;

class RefundItemClickListener implements AdapterView.OnItemClickListener {

    final RefundFragment fragment;

    RefundItemClickListener(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The footer's position lies one past the last refund, so skipping it keeps get(position)
        // within range.
        if (view != fragment.loadingFooter) {
            fragment.getPresenter().openDetail(
                    fragment.refunds.get(position));
        }
    }

}
