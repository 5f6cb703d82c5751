/*
 * Tells the support detail fragment's refresh layout that refreshing is done, as a task the
 * fragment posts to that layout.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

class RefreshCompleteRunnable implements Runnable {

    private final DetailView fragment;

    RefreshCompleteRunnable(DetailView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
