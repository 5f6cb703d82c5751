/*
 * Asks the presenter for the next page when the user scrolls down near the end of the list, as
 * long as the loader still reports more pages.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class SupporterScrollListener extends RecyclerView.OnScrollListener {

    final HandledSupportersFragment fragment;

    SupporterScrollListener(HandledSupportersFragment fragment) {
        this.fragment = fragment;
    }

    // loads the next page when scrolling down near the end of the list
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (fragment.getPresenter().canLoadMore()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            // For example, with 40 rows a last visible position of 37 or more triggers a load. The
            // dy > 0 check keeps upward scrolls and zero-distance layout callbacks from loading.
            // Repeated triggers during a load are dropped by the loader's loading flag.
            if (lastPosition >= totalItemCount - 3 && dy > 0) {
                fragment.getPresenter().loadMore();
            }
        }
    }
}
