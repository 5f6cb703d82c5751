/*
 * Watches the amount field and edits it in place after each change; only afterTextChanged does any
 * work.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import android.text.Editable;
import android.text.TextWatcher;

// Keeps the amount to at most two decimal places and rejects a lone ".".
class AmountTextWatcher implements TextWatcher {
    final AddView view;

    AmountTextWatcher(AddView view) {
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
        String amount = s.toString();

        int len = amount.length();
        if (len > 0) {
            if (len == 1) {
                if (".".equals(amount)) {
                    s.clear();
                }
            } else {
                if (amount.contains(".")) {
                    // A trailing point such as "12." is left alone so the user can keep typing.
                    if (!amount.endsWith(".")) {
                        int index = amount.indexOf(".");
                        // Counts the digits after the point. For "12.345", len is 6, index is 2
                        // and keep is 3, so delete(5, 6) leaves "12.34". The delete fires this
                        // method again, which then finds keep 2 and stops.
                        int keep = len - 1 - index;
                        if (keep > 2) {
                            s.delete(index + 3, len);
                        }
                    }
                }
            }
        }
    }
}
