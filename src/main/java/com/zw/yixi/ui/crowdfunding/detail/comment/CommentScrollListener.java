/*
 * Loads the next comment page once scrolling stops near the end of the list.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import android.widget.AbsListView;

class CommentScrollListener implements AbsListView.OnScrollListener {
    final CommentFragment fragment;

    /**
     * 构造函数
     */
    CommentScrollListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is AbsListView's idle state. With 20 rows, the next page is requested once the last
        // visible position reaches 17 or more, but only while the model reports more comments.
        if (scrollState == 0) {
            if (((CommentPresenter2) fragment.getPresenter()).hasMore() && view.getLastVisiblePosition() >= view.getCount() - 3) {
                ((CommentPresenter2) fragment.getPresenter()).loadNextPage();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
