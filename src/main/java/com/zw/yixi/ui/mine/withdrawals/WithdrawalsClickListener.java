/*
 * Handles the withdraw button by passing the fragment's last shown available amount to the
 * presenter, which picks the apply dialog or verification.
 */
package com.zw.yixi.ui.mine.withdrawals;

import android.view.View;

class WithdrawalsClickListener implements View.OnClickListener {

    final WithdrawalsFragment fragment;

    WithdrawalsClickListener(WithdrawalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getPresenter().onWithdrawClick(fragment.availableAmount);
    }
}
