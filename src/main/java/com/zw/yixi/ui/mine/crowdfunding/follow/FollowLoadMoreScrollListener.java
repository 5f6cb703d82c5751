package com.zw.yixi.ui.mine.crowdfunding.follow;

import android.support.v7.widget.RecyclerView;

/**
 * 关注项目加载更多滚动监听器
 */
class FollowLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final FollowFragment fragment;

    FollowLoadMoreScrollListener(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (fragment.getPresenter().canLoadMore()) {
            int lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
            int totalItemCount = fragment.layoutManager.getItemCount();
            // Requests more only when scrolling down and the last visible row reaches the count
            // minus 3. With 40 items, this starts at 37.
            if (lastVisiblePosition >= totalItemCount - 3 && dy > 0) {
                fragment.getPresenter().requestMore();
            }
        }
    }
}
