/*
 * Asks the presenter for the next page while the user scrolls down near the end of the list, as
 * long as the model reports more pages.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ScrollLoadListener extends RecyclerView.OnScrollListener {
    final SupportersFragment fragment;

    ScrollLoadListener(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (fragment.getPresenter().hasMore()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // load the next page when scrolling down close to the end of the list
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3) {
                // Only downward scrolls count, so scrolling up near the end does not load. With 40
                // items, a last visible position of 37 or more triggers the call. The model drops
                // repeated calls while a request is running.
                if (dy > 0) {
                    fragment.getPresenter().loadNextPage();
                }
            }
        }
    }
}
