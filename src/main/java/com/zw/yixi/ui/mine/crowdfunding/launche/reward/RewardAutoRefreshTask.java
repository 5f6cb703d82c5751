/*
 * A Runnable that the fragment posts to the refresh layout, so autoRefresh runs from the view's
 * message queue after onActivityCreated has finished setting up the header and handler.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

class RewardAutoRefreshTask implements Runnable {
    final RewardFragment fragment;

    RewardAutoRefreshTask(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
