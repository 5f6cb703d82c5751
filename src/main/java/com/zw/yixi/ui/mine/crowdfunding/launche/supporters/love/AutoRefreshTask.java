package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

/**
 * Posted by startRefresh, which the presenter calls on resume.
 */
class AutoRefreshTask implements Runnable {
    final SupportersFragment fragment;

    AutoRefreshTask(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
