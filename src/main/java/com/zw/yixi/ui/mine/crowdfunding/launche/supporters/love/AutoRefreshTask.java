package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

/**
 * Posted by startRefresh, so it runs later on the refresh layout's thread.
 */
class AutoRefreshTask implements Runnable {
    final SupportersFragment fragment;

    AutoRefreshTask(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
