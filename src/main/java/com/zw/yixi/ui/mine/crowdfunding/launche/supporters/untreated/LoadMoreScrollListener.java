/*
 * Scroll listener that asks the presenter for the next page. It does so only while more pages
 * remain, and only on a downward scroll that brings the last visible row within three rows of the
 * list's end.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final SupportersFragment fragment;

    LoadMoreScrollListener(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (fragment.getPresenter().hasMore()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            int fvi = layoutManager.findLastVisibleItemPosition();
            int itemCount = layoutManager.getItemCount();
            // Example: with 20 items, last visible position 17 triggers, since 17 >= 20 - 3.
            // Repeat calls made during a load are dropped by the model.
            if (fvi >= itemCount - 3 && dy > 0) {
                fragment.getPresenter().loadNextPage();
            }
        }
    }
}
