/*
 * Triggers next-page loads from list scrolling, but only when the list comes to rest.
 */
package com.zw.yixi.ui.search;

import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {

    final SearchFragment fragment;

    SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load the next page once scrolling stops within the last three items
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && fragment.getPresenter().canLoadMore()
                && view.getLastVisiblePosition() >= view.getCount() - 3) {
            // With 20 rows, stopping with row 17 visible meets the threshold; the loader drops the
            // call if a request is still pending.
            fragment.getPresenter().loadMore();
        }
    }

    /**
     * Left empty, because loading is decided only when scrolling stops.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
