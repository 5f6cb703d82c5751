package com.zw.yixi.ui.crowdfunding.detail.dynamic;

/**
 * Runnable posted by autoRefresh, which onResume calls.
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
        fragment.refreshLayout.autoRefresh();
    }
}
