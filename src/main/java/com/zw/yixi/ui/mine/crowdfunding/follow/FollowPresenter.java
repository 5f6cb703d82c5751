/*
 * Connects FollowFragment to FollowModel: refresh and next-page requests pass UserSession's uid
 * and token, results come back as show or finish calls on the fragment, and pausing cancels the
 * running request.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

/**
 * 关注项目Presenter
 */
class FollowPresenter extends BasePresenter<FollowFragment, FollowModel> {
    void requestRefresh() {
        getModel().loadFirstPage(UserSession.getUid(), UserSession.getToken());
    }

    @Override
    public void onPause() {
        getModel().cancelLoad();
    }

    void showError(String msg) {
        getView().showToast(msg);
    }

    void onRefreshFinished(boolean refreshing) {
        if (refreshing) {
            getView().finishRefresh();
        }
    }

    /**
     * Stops the header only when passed true; on error the subscriber passes its refreshing flag.
     */
    void onLoadMoreFinished(boolean loadingMore) {
        if (loadingMore) {
            getView().finishRefresh();
        }
    }

    void showProjects(Project[] projects, boolean refreshing) {
        if (refreshing) {
            getView().setProjects(projects);
        } else {
            getView().appendProjects(projects);
        }
    }

    boolean canLoadMore() {
        return getModel().canLoadMore();
    }

    void requestMore() {
        getModel().loadNextPage(UserSession.getUid(), UserSession.getToken());
    }

}
