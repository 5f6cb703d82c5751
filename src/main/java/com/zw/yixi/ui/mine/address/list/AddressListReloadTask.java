/*
 * Runnable that starts the address list's pull-to-refresh programmatically through the fragment's
 * layout.
 */
package com.zw.yixi.ui.mine.address.list;

/**
 * 地址列表开始刷新任务
 */
class AddressListReloadTask implements Runnable {
    final ListFragment owner;

    AddressListReloadTask(ListFragment fragment) {
        owner = fragment;
    }
    @Override
    public void run() {
        owner.refreshLayout.autoRefresh();
    }
}
