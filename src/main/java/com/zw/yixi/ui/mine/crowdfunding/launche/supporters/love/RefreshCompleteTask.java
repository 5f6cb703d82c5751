package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

/**
 * Posted by finishRefresh, which the presenter calls on resume.
 */
class RefreshCompleteTask implements Runnable {
    final SupportersFragment fragment;

    RefreshCompleteTask(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
