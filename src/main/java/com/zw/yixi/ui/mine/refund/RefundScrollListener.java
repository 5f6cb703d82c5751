/*
 * Asks for the next page when scrolling stops near the bottom of the list.
 */
package com.zw.yixi.ui.mine.refund;

import android.widget.AbsListView;

class RefundScrollListener implements AbsListView.OnScrollListener {

    final RefundFragment fragment;

    RefundScrollListener(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is the idle scroll state, so the check runs once when a fling or drag ends.
        if (scrollState == 0 &&
                fragment.getPresenter().canLoadMore()) {
            // getCount includes the footer. Example: 20 rows plus the footer give 21, so a load
            // starts once position 18 or later is visible.
            if (view.getLastVisiblePosition() >= view.getCount() - 3) {
                fragment.getPresenter().loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

}
