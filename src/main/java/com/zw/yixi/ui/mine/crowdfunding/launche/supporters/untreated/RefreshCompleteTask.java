/*
 * Runnable that stops the fragment's pull-to-refresh animation; the fragment posts it so it runs
 * on the UI thread.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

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
