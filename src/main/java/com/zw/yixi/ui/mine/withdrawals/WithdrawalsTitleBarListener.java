/*
 * Routes title bar clicks to the presenter: the left navigation button goes to onBackPressed, and
 * the right bank card icon opens the bank card picker for browsing.
 */
package com.zw.yixi.ui.mine.withdrawals;

import com.zw.yixi.weiget.TitleBarCallback;

class WithdrawalsTitleBarListener extends TitleBarCallback {

    final WithdrawalsFragment fragment;

    WithdrawalsTitleBarListener(WithdrawalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.getPresenter().onBackPressed();
    }

    @Override
    public void onRightClick() {
        fragment.getPresenter().openBankCard();
    }
}
