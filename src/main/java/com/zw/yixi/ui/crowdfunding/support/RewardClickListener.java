/*
 * Handles a tap on a reward row. A new choice updates the adapter and the visible rows' marks,
 * stores the Reward on the fragment, and switches the input below by reward type.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.view.View;
import android.widget.AdapterView;

import com.zw.yixi.entity.Reward;

class RewardClickListener implements AdapterView.OnItemClickListener {
    final CrowdfundingSupportFragment fragment;

    RewardClickListener(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the reward already chosen leaves everything unchanged, including the input
        // shown.
        if (!fragment.rewardAdapter.isSelected(position)) {
            fragment.rewardAdapter.setSelectedPosition(position);

            int childCount = parent.getChildCount();
            // Marks the rows now on screen at once. Rows bound later take their mark from
            // RewardAdapter.onBindViewHolder.
            for (int i = 0; i < childCount; ++i) {
                RewardHolder holder = (RewardHolder) parent.getChildAt(i).getTag();
                if (parent.getFirstVisiblePosition() + i == position) {
                    holder.setSelected(true);
                } else {
                    holder.setSelected(false);
                }
            }

            fragment.reward = (Reward) fragment.rewards.get(position);
            // Type 1 gets a number selector and every other type gets a custom price field. Type 1
            // is also where the presenter demands an address and SupportApi sends payNum.
            if (fragment.reward.getType() == 1) {
                fragment.showNumberSelector();
            } else {
                fragment.showCustomPriceInput();
            }
        }
    }
}
