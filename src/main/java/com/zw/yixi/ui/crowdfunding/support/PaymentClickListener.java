/*
 * Handles a tap on a payment method row. A new choice is recorded in the adapter, the visible
 * rows' check marks are redrawn, and the chosen PaymentMethod is stored on the fragment for
 * submission.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.view.View;
import android.widget.AdapterView;

class PaymentClickListener implements AdapterView.OnItemClickListener {
    final CrowdfundingSupportFragment fragment;

    PaymentClickListener(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row already chosen does nothing.
        if (!fragment.paymentAdapter.isSelected(position)) {
            fragment.paymentAdapter.setSelectedPosition(position);

            int childCount = parent.getChildCount();
            // Marks the visible rows at once. Rows bound later read selectedPosition in
            // onBindViewHolder.
            for (int i = 0; i < childCount; ++i) {
                PaymentMethodHolder holder = (PaymentMethodHolder) parent.getChildAt(i).getTag();
                // Child i sits at adapter position firstVisible + i. For example, with first
                // visible position 3, a tap on position 5 is child 2.
                if (parent.getFirstVisiblePosition() + i == position) {
                    holder.setSelected(true);
                } else {
                    holder.setSelected(false);
                }
            }

            fragment.paymentMethod = (PaymentMethod) fragment.paymentMethods.get(position);
        }
    }
}
