/*
 * On a tap, gathers the fragment's chosen reward, total price, number, payment method, address and
 * typed comment. It hands them to the presenter's submitOrder, which checks them before any
 * request is made.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final CrowdfundingSupportFragment fragment;

    SubmitClickListener(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String comment = fragment.commentEdit.getText().toString();
        fragment.getPresenter().submitOrder(fragment.reward, fragment.totalPrice,
                fragment.number, fragment.paymentMethod, fragment.address, comment);
    }
}
