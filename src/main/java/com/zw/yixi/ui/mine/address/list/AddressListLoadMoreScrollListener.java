package com.zw.yixi.ui.mine.address.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 地址列表加载更多滚动监听器
 */
class AddressListLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final ListFragment owner;

    AddressListLoadMoreScrollListener(ListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (((ListPresenter) owner.getPresenter()).hasMore()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Requests more only when scrolling down and the last visible row is within three of the
            // item count. With 20 items, this starts at row 17.
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3 && dy > 0) {
                ((ListPresenter) owner.getPresenter()).refreshList();
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}
