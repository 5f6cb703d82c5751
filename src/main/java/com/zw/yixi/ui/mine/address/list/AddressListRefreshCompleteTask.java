/*
 * Runnable that ends the address list's pull-to-refresh state through the fragment's refresh
 * layout.
 */
package com.zw.yixi.ui.mine.address.list;

/**
 * 地址列表结束刷新任务
 */
class AddressListRefreshCompleteTask implements Runnable {
    final ListFragment owner;

    AddressListRefreshCompleteTask(ListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.refreshLayout.refreshComplete();
    }
}
