/*
 * Runnable that ends the pull-to-refresh layout's refresh state;
 * ProjectFragment.refreshCompleteLater posts it onto that layout.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

class RefreshCompleteTask implements Runnable {
    final ProjectFragment fragment;

    RefreshCompleteTask(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
