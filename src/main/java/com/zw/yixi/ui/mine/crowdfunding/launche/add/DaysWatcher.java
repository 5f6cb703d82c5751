/*
 * Caps the days field while the user types: text of three or more characters, or two characters
 * forming a number above 30, is replaced with the thirty string resource and the cursor moved
 * after it.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import android.text.Editable;
import android.text.TextWatcher;

import com.zw.yixi.R;

class DaysWatcher implements TextWatcher {

    final CrowdfundingAddFragment fragment;

    DaysWatcher(CrowdfundingAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // Setting text here runs this watcher again on the new text. For example, typing 45 gives
        // length 2 and 45 > 30, so it is replaced.
        if (length > 2) {
            fragment.crowdfundingDaysView.setText(R.string.thirty);
            fragment.crowdfundingDaysView.setSelection(fragment.crowdfundingDaysView.getText().length());
        } else if (length == 2) {
            int days = Integer.valueOf(s.toString());
            if (days > 30) {
                fragment.crowdfundingDaysView.setText(R.string.thirty);
                fragment.crowdfundingDaysView.setSelection(length);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
