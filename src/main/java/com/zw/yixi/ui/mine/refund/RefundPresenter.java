/*
 * Connects the refund fragment and model. User actions move from the view to the model together
 * with the session uid and token, and results from the model's callbacks go back to view methods.
 * The refreshing flag passed in tells a first-page load apart from a later page.
 */
package com.zw.yixi.ui.mine.refund;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

class RefundPresenter
        extends BasePresenter<RefundFragment, RefundModel> {

    @Override
    protected void onResume() {
        // Each resume starts a visible refresh, so the first page is loaded again every time the
        // screen returns.
        getView().startRefreshing();
    }

    @Override
    public void onPause() {
        // Cancelling on pause means no reply can update the view while the screen is paused.
        getModel().cancelRequest();
    }

    void refreshFirstPage() {
        getModel().loadFirstPage(UserSession.getUid(),
                UserSession.getToken());
    }

    void stopRefreshOnSuccess(boolean refreshing) {
        // The flag is true only for first-page loads, which are the only loads that show the pull
        // header.
        if (refreshing) {
            getView().stopRefreshing();
        }
    }

    void stopRefreshOnError(boolean refreshing) {
        if (refreshing) {
            getView().stopRefreshing();
        }
    }

    void showRefunds(Refund[] refunds, boolean refreshing,
                     boolean hasMore) {
        // Example: the first page replaces the list, and page 2 is appended after the first 20
        // rows.
        if (refreshing) {
            getView().replaceRefunds(refunds, hasMore);
        } else {
            getView().appendRefunds(refunds, hasMore);
        }
    }

    void showError(String msg) {
        getView().showToast(msg);
    }

    void showRecordState(boolean refreshing) {
        if (refreshing) {
            getView().showNoRecord();
        } else {
            getView().showEnd();
        }
    }

    boolean canLoadMore() {
        return getModel().canLoadMore();
    }

    void loadMore() {
        getModel().loadNextPage(UserSession.getUid(),
                UserSession.getToken());
    }

    void openDetail(Refund refund) {
        getView().openDetail(refund);
    }

}
