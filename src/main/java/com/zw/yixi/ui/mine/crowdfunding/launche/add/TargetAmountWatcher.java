/*
 * Normalizes the target amount text in afterTextChanged by editing the Editable in place; the
 * other two callbacks are empty.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import android.text.Editable;
import android.text.TextWatcher;

class TargetAmountWatcher implements TextWatcher {

    final CrowdfundingAddFragment fragment;

    TargetAmountWatcher(CrowdfundingAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // Keeps at most two decimal places and caps the amount at 2000000.
    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        int length = str.length();
        if (length > 0) {
            if (length == 1) {
                // A lone dot is cleared, so the field cannot start with one.
                if (".".equals(str))
                    s.clear();
            } else {
                if (str.contains(".") && !str.endsWith(".")) {
                    int p = str.indexOf(".");
                    // Counts the digits after the dot: for 12.345, p = 2 and diff = 3, so
                    // characters from index 5 on are deleted, leaving 12.34.
                    int diff = length - 1 - p;
                    if (diff > 2) {
                        s.delete(p + 3, length);
                    }
                }
                // Only text of 7 or more characters can exceed 2000000; for example, 2500000 is
                // replaced, and the edit runs this method again, which then leaves 2000000 alone.
                if (s.length() >= 7) {
                    double v = Double.valueOf(s.toString());
                    if (v > 2000000) {
                        s.clear();
                        s.append("2000000");
                    }
                }
            }
        }
    }
}
