/*
 * Forwards a tap on the refund button to the presenter, which opens refunds or, without a session,
 * the login page.
 */
package com.zw.yixi.ui.mine;

import android.view.View;

class RefundClickListener implements View.OnClickListener {

    final MineFragment fragment;

    RefundClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MinePresenter presenter = fragment.getPresenter();
        presenter.onRefundClick();
    }
}
