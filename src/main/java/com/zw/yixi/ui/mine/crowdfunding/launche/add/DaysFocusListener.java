/*
 * When the days field loses focus, a non-empty value below 3 is replaced with the three string
 * resource; waiting for focus loss means partial input such as 1 on the way to 15 is not
 * overwritten mid-typing.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import android.text.TextUtils;
import android.view.View;

import com.zw.yixi.R;

class DaysFocusListener implements View.OnFocusChangeListener {

    final CrowdfundingAddFragment fragment;

    DaysFocusListener(CrowdfundingAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String daysStr = fragment.crowdfundingDaysView.getText().toString();
            if (!TextUtils.isEmpty(daysStr)) {
                int days = Integer.valueOf(daysStr);
                if (days < 3)
                    fragment.crowdfundingDaysView.setText(R.string.three);
            }
        }
    }
}
