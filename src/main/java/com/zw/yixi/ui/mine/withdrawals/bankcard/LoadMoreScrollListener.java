/*
 * Asks for the next page when scrolling stops near the end of the list and the model says more
 * pages exist.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final CardsView view;

    LoadMoreScrollListener(CardsView view) {
        this.view = view;
    }

    @Override public void onScrollStateChanged(AbsListView listView, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE
                && view.getPresenter().canLoadMore()
                && listView.getLastVisiblePosition() >= listView.getCount() - 3) {
            view.getPresenter().onLoadMore();
        }
    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
    }
}
