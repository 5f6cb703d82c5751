package com.zw.yixi.ui.crowdfunding.detail.dynamic;

/**
 * Runnable posted by completeRefresh so the layout call runs on the UI thread.
 */
class DynamicRefreshCompleteTask implements Runnable {
    final DynamicFragment fragment;

    /**
     * 构造函数
     */
    DynamicRefreshCompleteTask(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
