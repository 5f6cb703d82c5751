/*
 * Handles clicks on the save control by having the host fragment's presenter request the bank
 * list.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    private final AddFragment host;

    SaveClickListener(AddFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onClick(View v) {
        AddPresenter presenter = host.getPresenter();
        presenter.requestBankList();
    }
}
