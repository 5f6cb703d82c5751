/*
 * A registered observer that reacts to a reward change by having the presenter reload the list
 * from page 1.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

class RewardRefreshObserver implements RewardObserver {
    final RewardPresenter presenter;

    RewardRefreshObserver(RewardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRewardChanged() {
        presenter.refreshRewards();
    }
}
