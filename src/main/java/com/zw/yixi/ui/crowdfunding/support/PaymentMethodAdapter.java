/*
 * List adapter for payment methods that tracks a single selected position. It marks each bound row
 * by comparing the row's position with that selection.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;

import java.util.ArrayList;

class PaymentMethodAdapter extends BaseListAdapter<PaymentMethodHolder, PaymentMethod> {
    /**
     * Starts at 0, so the first row shows as chosen until a tap moves the selection.
     */
    private int selectedPosition = 0;

    PaymentMethodAdapter(Fragment fragment, ArrayList<PaymentMethod> data) {
        super(fragment, data);
    }

    @Override
    protected PaymentMethodHolder onCreateViewHolder(ViewGroup parent, int position) {
        return PaymentMethodHolder.create(parent);
    }

    @Override
    protected void onBindViewHolder(PaymentMethodHolder holder, int position) {
        holder.setSelected(selectedPosition == position);
    }

    boolean isSelected(int position) {
        return selectedPosition == position;
    }

    void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
