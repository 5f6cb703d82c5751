/*
 * Routes the type dialog's choice to the matching editor by comparing the chosen text with the
 * fragment's entityTitle; any other text opens the love reward editor.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import com.zw.yixi.dialog.TypeSelectListener;

class RewardTypeListener implements TypeSelectListener {
    final RewardFragment fragment;

    RewardTypeListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(int position, CharSequence s) {
        if (s.equals(fragment.entityTitle)) {
            fragment.getPresenter().onEntityRewardSelected();
        } else {
            fragment.getPresenter().onLoveRewardSelected();
        }
    }
}
