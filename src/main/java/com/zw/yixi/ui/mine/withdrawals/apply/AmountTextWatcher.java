/*
 * Filters the withdrawal amount as it is typed. A lone dot is cleared, digits past the second
 * decimal are cut, and a value above the balance is replaced by the formatted balance. The result
 * is then passed to ApplyFragment.updateFinalAmount.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import android.text.Editable;
import android.text.TextWatcher;

import com.zw.yixi.util.MoneyFormatter;

// Keeps at most two decimal places and clamps the amount to the available balance.
class AmountTextWatcher implements TextWatcher {

    final ApplyFragment view;

    AmountTextWatcher(ApplyFragment view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int length = text.length();
        if (length > 0) {
            if (length == 1) {
                if (".".equals(text)) {
                    s.clear();
                }
            } else if (text.contains(".") && !text.endsWith(".")) {
                int index = text.indexOf(".");
                // Counts the digits after the dot. For "12.345", the index is 2 and the length is
                // 6, which gives 3, so delete(5, 6) leaves "12.34". Text ending in a dot, such as
                // "5.", is left alone so typing can continue.
                if ((length - 1 - index) > 2) {
                    s.delete(index + 3, length);
                }
            }
        }
        text = s.toString();
        if (!"".equals(text)) {
            Double amount = Double.valueOf(text);
            if (amount < 0) {
                s.replace(0, s.length(), "0");
            } else if (amount > view.availableAmount) {
                // Example: with a balance of 50, typing "80" replaces the whole text with the
                // formatted balance.
                s.replace(0, s.length(), MoneyFormatter.format(view.availableAmount));
            }
            text = s.toString();
        }
        view.updateFinalAmount(text);
    }
}
