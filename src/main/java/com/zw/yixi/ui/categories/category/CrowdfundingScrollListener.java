/*
 * Triggers load-more from list scrolling. Repeated triggers while a page is in flight are dropped
 * by the presenter's requesting check.
 */
package com.zw.yixi.ui.categories.category;

import android.widget.AbsListView;

class CrowdfundingScrollListener implements AbsListView.OnScrollListener {
    final CrowdfundingFragment fragment;

    CrowdfundingScrollListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    // Load the next page once scrolling stops near the end of the list
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is SCROLL_STATE_IDLE. getCount includes the footer, so with 20 rows the count is 21
        // and loading starts once position 18 is visible.
        if (scrollState == 0
          && fragment.getPresenter().canLoadMore()
          && view.getLastVisiblePosition() >= view.getCount() - 3) {
            fragment.getPresenter().loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
