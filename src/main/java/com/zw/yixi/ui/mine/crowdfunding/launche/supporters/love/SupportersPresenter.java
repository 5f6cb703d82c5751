/*
 * Mediates between SupportersFragment and SupportersModel. It starts an automatic refresh on
 * resume and cancels the running request on pause. It passes the session uid and token to page
 * loads, and it routes results, messages and clicks back to the fragment.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;
import com.zw.yixi.user.UserSession;

public class SupportersPresenter extends BasePresenter<SupportersFragment, SupportersModel> {
    @Override
    protected void onResume() {
        getView().startRefresh();
    }

    @Override
    public void onPause() {
        getModel().cancelRequest();
    }

    void loadFirstPage() {
        getModel().loadFirstPage(UserSession.getUid(), UserSession.getToken());
    }

    void showMessage(String msg) {
        getView().showToast(msg);
    }

    /**
     * Only a refresh drives the pull indicator, so the end of a next-page request leaves it
     * untouched.
     */
    void finishRefresh(boolean refreshing) {
        if (refreshing) {
            getView().finishRefresh();
        }
    }

    /**
     * Same rule as finishRefresh, reached from the subscriber's error path.
     */
    void finishRefreshOnError(boolean refreshing) {
        if (refreshing) {
            getView().finishRefresh();
        }
    }

    /**
     * A refresh replaces the list with page one. Otherwise the page is appended after the rows
     * already shown.
     */
    void showSupporters(Supporter[] supporters, boolean refresh) {
        if (refresh) {
            getView().setSupporters(supporters);
        } else {
            getView().appendSupporters(supporters);
        }
    }

    boolean hasMore() {
        return getModel().isHasMore();
    }

    void loadNextPage() {
        getModel().loadNextPage(UserSession.getUid(), UserSession.getToken());
    }

    void openDetail(Supporter supporter) {
        getView().openDetail(supporter);
    }
}
