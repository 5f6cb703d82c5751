/*
 * Requests the next page of updates when the list comes to rest near its end.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import android.widget.AbsListView;

/**
 * @description 动态滚动监听，当滚动到倒第三项时，加载下一页内容
 */
class DynamicScrollListener implements AbsListView.OnScrollListener {
    final DynamicFragment fragment;

    /**
     * 构造函数
     */
    DynamicScrollListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is the idle state. With 40 rows, loading starts once the last visible position is 37
        // or more, while hasMore holds. DynamicModel ignores the call if a load is already
        // running.
        if (scrollState == 0) {
            if (((DynamicPresenter) fragment.getPresenter()).hasMore() && view.getLastVisiblePosition() >= view.getCount() - 3) {
                ((DynamicPresenter) fragment.getPresenter()).loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
