package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

/**
 * Posted by finishRefresh, so it runs later on the refresh layout's thread.
 */
class RefreshCompleteTask implements Runnable {
    final SupportersFragment fragment;

    RefreshCompleteTask(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
