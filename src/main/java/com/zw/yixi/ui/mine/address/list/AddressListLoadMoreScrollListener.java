package com.zw.yixi.ui.mine.address.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;

/**
 * 地址列表加载更多滚动监听器
 */
class AddressListLoadMoreScrollListener extends ex {
    final ListFragment owner;

    AddressListLoadMoreScrollListener(ListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        if (((ListPresenter) owner.getPresenter()).hasMore()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Requests more only when scrolling down and n() is within three of E(). With E() at
            // 20, this starts at n() 17.
            if (layoutManager.n() >= layoutManager.E() - 3 && dy > 0) {
                ((ListPresenter) owner.getPresenter()).refreshList();
            }
            super.a(recyclerView, dx, dy);
        }
    }
}
