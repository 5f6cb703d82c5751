/*
 * Decrements the chosen reward quantity on the stepper, recomputing the total as price times count
 * rounded to two decimals.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.view.View;

import com.zw.yixi.util.NumberUtil;

/**
 * 减数量点击事件
 */

class MinusClickListener implements View.OnClickListener {

    final CrowdfundingSupportFragment fragment;

    MinusClickListener(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The count never goes below 1 through this button. For example, 3 steps down to 2, while
        // 1 stays at 1.
        if (fragment.number > 1) {
            fragment.number--;
            fragment.totalPrice = NumberUtil.round(fragment.reward.getPrice() * fragment.number, 2);
            fragment.numberText.setText(String.valueOf(fragment.number));
            fragment.updateTotal();
        }
    }

}
