/*
 * Increments the reward quantity, checking the reward's remaining stock first and showing a prompt
 * instead when no more can be added.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.view.View;

import com.zw.yixi.R;
import com.zw.yixi.util.NumberUtil;

/**
 * 增数量点击事件
 */

class PlusClickListener implements View.OnClickListener {

    final CrowdfundingSupportFragment fragment;

    PlusClickListener(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int rewardNum = fragment.reward.getNum();
        // A negative remaining count skips every limit check, so the quantity can grow without
        // bound.
        if (rewardNum > -1) {   // 剩余数量大于-1时检查上限
            if (rewardNum == 0) {    // 如果奖励剩余为0，则显示奖励已达上限
                fragment.showPromptDialog(fragment.getString(R.string.the_reward_has_been_reached));
                return;
            } else {    // 如果奖励剩余不为0，则判断是否已达到最大奖励数
                // For example, with 3 remaining and 3 already chosen, the maximum prompt is shown
                // and the count stays at 3.
                if (rewardNum == fragment.number) {
                    fragment.showPromptDialog(fragment.getString(R.string.has_reached_the_maximum_number_of_reweard));
                    return;
                }
            }
        }
        fragment.number++;
        fragment.totalPrice = NumberUtil.round(fragment.reward.getPrice() * fragment.number, 2);
        fragment.numberText.setText(String.valueOf(fragment.number));
        fragment.updateTotal();
    }
}
