/*
 * Forwards a tap on the withdrawals button to the presenter, which opens withdrawals or, without a
 * session, the login page.
 */
package com.zw.yixi.ui.mine;

import android.view.View;

class WithdrawalsClickListener implements View.OnClickListener {

    final MineFragment fragment;

    WithdrawalsClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MinePresenter presenter = fragment.getPresenter();
        presenter.onWithdrawalsClick();
    }
}
