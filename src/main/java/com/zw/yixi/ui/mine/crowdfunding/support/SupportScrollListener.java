/*
 * Triggers load-more while the user scrolls down near the end of the list.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.support.v7.widget.RecyclerView;

class SupportScrollListener extends RecyclerView.OnScrollListener {

    final SupportFragment view;

    SupportScrollListener(SupportFragment view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (view.getPresenter().canLoadMore()) {
            // load more as soon as there are three items left
            if (view.layoutManager.findLastVisibleItemPosition() >= view.layoutManager.getItemCount() - 3 && dy > 0) {
                // dy > 0 limits this to downward scrolls. With 40 rows, a last visible index of 37
                // triggers it, since 37 >= 40 - 3. SupportModel drops repeat calls while a page is
                // loading.
                view.getPresenter().loadMoreSupports();
            }
        }
    }
}
