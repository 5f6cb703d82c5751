/*
 * Forwards taps on the bank-card option to the presenter, which opens the card picker.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import android.view.View;

class BankcardClickListener implements View.OnClickListener {

    final ApplyFragment view;

    BankcardClickListener(ApplyFragment view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.getPresenter().onBankcardClick();
    }
}
