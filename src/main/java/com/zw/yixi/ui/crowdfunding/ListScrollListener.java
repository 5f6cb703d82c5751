package com.zw.yixi.ui.crowdfunding;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;

/**
 * Asks for the next page as the list nears its end.
 */
class ListScrollListener extends ex {
    final CrowdfundingFragment fragment;

    ListScrollListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        // Once the model reports no more pages, this callback does nothing.
        if (fragment.getPresenter().canLoadMore()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Fires only on downward scrolls (dy > 0). With E() at 20 it fires once n() reaches
            // 17. Repeat calls while a page is loading are dropped by the model.
            if (layoutManager.n() >= layoutManager.E() - 3 && dy > 0) {
                fragment.getPresenter().loadMore();
            }
            super.a(recyclerView, dx, dy);
        }
    }
}
