package com.zw.yixi.ui.crowdfunding;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page as the list nears its end.
 */
class ListScrollListener extends RecyclerView.OnScrollListener {
    final CrowdfundingFragment fragment;

    ListScrollListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Once the model reports no more pages, this callback does nothing.
        if (fragment.getPresenter().canLoadMore()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Fires only on downward scrolls (dy > 0). With 20 items it fires once the last visible
            // one reaches 17. Repeat calls while a page is loading are dropped by the model.
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3 && dy > 0) {
                fragment.getPresenter().loadMore();
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}
