/*
 * Loads the next page while the user scrolls down near the end of the reward list, as long as the
 * presenter reports more pages.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class RewardScrollListener extends RecyclerView.OnScrollListener {
    final RewardFragment fragment;

    RewardScrollListener(RewardFragment fragment) {
        this.fragment
                = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!fragment.getPresenter().hasMore()) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                recyclerView.getLayoutManager();
        // Load the next page when scrolling down within the last three items
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3 && dy > 0) {
            fragment.getPresenter().loadNextPage();
        }
    }
}
