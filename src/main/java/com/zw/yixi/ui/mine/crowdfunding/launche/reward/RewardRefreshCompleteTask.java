/*
 * A Runnable posted by RewardFragment.finishRefresh that tells the refresh layout the refresh is
 * complete.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

class RewardRefreshCompleteTask implements Runnable {
    final RewardFragment fragment;

    RewardRefreshCompleteTask(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
