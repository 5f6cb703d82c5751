/*
 * Connects the update list fragment to DynamicModel. It starts loads on resume, on pull and on
 * scroll, and cancels the running load on pause. Results go back as a list replacement after a
 * refresh or an append after a further page.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import com.zw.yixi.ui.base.BasePresenter;

public class DynamicPresenter extends BasePresenter<DynamicFragment, DynamicModel> {
    @Override
    protected void onResume() {
        // Refreshes the list when the page comes back.
        getView().autoRefresh();
    }

    void refresh() {
        getModel().refresh();
    }

    @Override
    public void onPause() {
        getModel().cancelLoad();
    }

    /**
     * 显示提示文字
     */
    void showToast(String msg) {
        getView().showToast(msg);
    }

    /**
     * The pull header is only open during a refresh, so only then is it closed.
     */
    void finishRefresh(boolean refreshing) {
        if (refreshing) {
            getView().completeRefresh();
        }
    }

    void finishRefreshOnError(boolean refreshing) {
        if (refreshing) {
            getView().completeRefresh();
        }
    }

    /**
     * 更新动态
     */
    void updateDynamics(Dynamic[] dynamics, boolean refreshing) {
        if (refreshing) {
            getView().setDynamics(dynamics);
        } else {
            getView().appendDynamics(dynamics);
        }
    }

    /**
     * 是否有更多动态
     */
    boolean hasMore() {
        return getModel().canLoadMore();
    }

    /**
     * 加载下一页
     */
    void loadMore() {
        getModel().loadMore();
    }

}
