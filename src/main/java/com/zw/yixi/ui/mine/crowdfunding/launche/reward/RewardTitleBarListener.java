/*
 * Handles the title bar: the left button goes back through the presenter, and the right Add button
 * scans the current rewards for one of type 2 before asking the presenter how to add.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import com.zw.yixi.entity.Reward;
import com.zw.yixi.weiget.TitleBarCallback;

import java.util.Iterator;

class RewardTitleBarListener extends TitleBarCallback {
    final RewardFragment fragment;

    RewardTitleBarListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.getPresenter().onBackPressed();
    }

    @Override
    public void onRightClick() {
        boolean hasLoveReward = false;
        for (Iterator iterator = fragment.rewards.iterator(); iterator.hasNext(); ) {
            Reward reward = (Reward) iterator.next();
            // Type 2 is the type RewardViewHolder shows with the love title format; stopping at
            // the first match is enough.
            if (reward.getType() == 2) {
                hasLoveReward = true;
                break;
            }
        }
        fragment.getPresenter().onAddClicked(hasLoveReward);
    }
}
