package com.zw.yixi.ui.mine.crowdfunding.follow;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;

/**
 * 关注项目加载更多滚动监听器
 */
class FollowLoadMoreScrollListener extends ex {
    final FollowFragment fragment;

    FollowLoadMoreScrollListener(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        if (fragment.getPresenter().canLoadMore()) {
            int lastVisiblePosition = fragment.layoutManager.n();
            int totalItemCount = fragment.layoutManager.E();
            // Requests more only when scrolling down and n() reaches E() minus 3. With 40 items,
            // this starts at 37.
            if (lastVisiblePosition >= totalItemCount - 3 && dy > 0) {
                fragment.getPresenter().requestMore();
            }
        }
    }
}
