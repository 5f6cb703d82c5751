/*
 * Records a bank pick on the fragment: it marks the bank as selected, stores the picked position
 * as bankIndex for the submit lookup, and shows the picked name on the button.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.dialog.CategoryPickListener;

/**
 * 银行选择
 */

class BankChoiceListener implements CategoryPickListener {

    final AddFragment fragment;

    BankChoiceListener(AddFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCategoryPicked(int which, CharSequence text) {
        fragment.bankSelected = true;
        fragment.bankIndex = which;
        fragment.bankButton.setTitle(text);
    }
}
