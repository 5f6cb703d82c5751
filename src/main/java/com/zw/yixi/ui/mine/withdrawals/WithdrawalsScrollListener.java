/*
 * Triggers next-page loading once scrolling stops near the end of the list, and only while the
 * model reports more pages.
 */
package com.zw.yixi.ui.mine.withdrawals;

import android.widget.AbsListView;

class WithdrawalsScrollListener implements AbsListView.OnScrollListener {

    final WithdrawalsFragment fragment;

    WithdrawalsScrollListener(WithdrawalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // getCount includes the header and footer rows, so with a count of 25 the load starts
            // once position 22 or later is visible. The model drops the call if a load is already
            // running.
            if (fragment.getPresenter().hasMore() && view.getLastVisiblePosition() >= view.getCount() - 3) {
                fragment.getPresenter().loadNextPage();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
