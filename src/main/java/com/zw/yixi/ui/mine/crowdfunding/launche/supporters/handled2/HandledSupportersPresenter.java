package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.RemoveSupporterEvent;
import com.zw.yixi.user.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandledSupportersPresenter extends BasePresenter<HandledSupportersFragment,
        HandledSupportersLoader> {

    @Override
    protected void onResume() {
        // Each resume starts a refresh, so the list reloads whenever this tab comes back.
        // Registered once: a later resume of the visible tab finds it still registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        getView().startRefreshing();
    }

    @Override
    public void onPause() {
        // Stays registered while paused: orders are handled on the detail screen above this one.
        // Pausing drops any in-flight request so its callback does not reach a paused view.
        getModel().cancelRequest();
    }

    void onRefresh() {
        getModel().loadFirstPage(UserSession.getUid(), UserSession.getToken());
    }

    void showError(String msg) {
        getView().showToast(msg);
    }

    void onRefreshFinished(boolean refreshing) {
        if (refreshing) {
            getView().stopRefreshing();
        }
    }

    /**
     * Both finish paths stop the spinner only for a refresh. A failed load-more shows nothing.
     */
    void onLoadMoreFinished(boolean refreshing) {
        if (refreshing) {
            getView().stopRefreshing();
        }
    }

    void onSupportersLoaded(Supporter[] loadedSupporters, boolean refreshing) {
        if (refreshing) {
            getView().setSupporters(loadedSupporters);
        } else {
            getView().appendSupporters(loadedSupporters);
        }
    }

    boolean canLoadMore() {
        return getModel().hasMore();
    }

    void loadMore() {
        getModel().loadNextPage(UserSession.getUid(), UserSession.getToken());
    }

    void onSupporterClicked(Supporter supporter) {
        getView().openDetail(supporter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandledEvent(RemoveSupporterEvent event) {
        getView().startRefreshing();
    }
}
