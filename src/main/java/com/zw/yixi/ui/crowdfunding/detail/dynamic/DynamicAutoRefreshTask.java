package com.zw.yixi.ui.crowdfunding.detail.dynamic;

/**
 * Runnable posted by autoRefresh so the layout call runs on the UI thread.
 */
class DynamicAutoRefreshTask implements Runnable {
    final DynamicFragment fragment;

    /**
     * 构造函数
     */
    DynamicAutoRefreshTask(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.refreshComplete();
    }
}
