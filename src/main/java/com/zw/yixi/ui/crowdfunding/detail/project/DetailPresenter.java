/*
 * Connects the project detail view to DetailModel. It starts loads, keeps the last shown detail
 * and rewards so that identical reloads don't rebind the view, and routes favorite, buy and share
 * taps. onResume asks the view for a refresh and starts listening for login changes, which reload
 * the detail; onPause cancels all three requests and stops listening. Several calls also go to the
 * parent DetailFragment, which has to be set through setDetailFragment before a detail is shown.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.R;
import com.zw.yixi.entity.Reward;
import com.zw.yixi.user.SessionListener;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.ui.base.BasePresenter;

import java.util.Arrays;

public class DetailPresenter extends BasePresenter<ProjectFragment, DetailModel> {

    private Detail detail;// 详情
    private Reward[] rewards;
    private com.zw.yixi.ui.crowdfunding.detail.DetailFragment DetailFragment;

    private SessionListener loginListener = new LoginStateListener(this);

    public void setDetailFragment(com.zw.yixi.ui.crowdfunding.detail.DetailFragment detailFragment) {
        DetailFragment = detailFragment;
    }


    @Override protected void onResume() {
        getView().autoRefreshLater();
        UserSession.addListener(loginListener);
    }

    /**
     * Logged-in users get the request carrying their uid. Either way, the model's loading flag
     * drops the call if a detail load is already running.
     */
    final void refreshLoginState() {
        if (isLoggedIn()) {
            getModel().loadDetailForUser(UserSession.getUid());
        } else {
            getModel().loadDetail();
        }
    }

    private boolean isLoggedIn() {
        return UserSession.hasToken();
    }

    void showToast(String message) {
        getView().showToast(message);
    }

    void hideLoading() {
        getView().refreshCompleteLater();
    }

    void showLoadError() {
        getView().refreshCompleteLater();
    }

    /**
     * The first detail always binds because this.detail starts null. After that, an equal detail
     * is ignored, and the view and the share menu are left untouched.
     */
    void showDetail(Detail detail) {
        if (!detail.equals(this.detail)) {
            this.detail = detail;
            getView().bindDetail(detail);
            DetailFragment.setFollowed(detail.getIsFav());
            DetailFragment.showShareMenu();
        }
    }

    @Override public void onPause() {
        getModel().cancelDetail();
        getModel().cancelFavorite();
        getModel().cancelSupporters();
        UserSession.removeListener(loginListener);
    }

    void onRefresh() {
        refreshLoginState();
    }



    /**
     * Arrays.equals compares entry by entry, so rewards are rebound only when some entry differs;
     * null against null counts as equal.
     */
    void showRewards(Reward[] rewards) {
        if (!Arrays.equals(rewards, this.rewards)) {
            this.rewards = rewards;
            getView().setRewards(rewards);
        }
    }
    /**
     * Toggles favorite: a detail with isFav 1 is unfavorited, and any other value is favorited.
     * Nothing happens before the detail has loaded.
     */
    public void onSupportClick() {
        if (!isLoggedIn()) {
            getView().gotoLogin();
        } else if (detail != null) {
            int uid = UserSession.getUid();
            String hash = UserSession.getToken();
            if (detail.getIsFav()==1) {
                getModel().unfavorite(uid, hash);
            } else {
                getModel().favorite(uid, hash);
            }
        }
    }

    void showMessage(String message) {
        DetailFragment.showToast(message);
    }

    void showError(String message) {
        getView().showToast(message);
    }

    void hideFavLoading(){

    }
    void showFavError(){

    }
    /**
     * Flips the local flag instead of reloading, so the shown state follows the request that just
     * succeeded.
     */
    void toggleFavState(){
        if(detail.getIsFav()==1){
            detail.setIsFav(0);
        }else {
            detail.setIsFav(1);
        }
        DetailFragment.setFollowed(detail.getIsFav());
    }



    /**
     * The support dialog opens only when rewards are loaded and non-empty and isEnd is 0.
     */
    public void onBuyClick() {
        if (!isLoggedIn()) {
            getView().gotoLogin();
        } else if (rewards != null && rewards.length != 0 && detail.getIsEnd() == 0) {
            DetailFragment.showSupportDialog(detail.getId(), detail.getTitle());
        }
    }

    void showFavCount(int count) {
        getView().previewImage(count);
    }

    /**
     * true sends to the chat session; onShareMoments passes false for the timeline.
     */
    public void onShareWeChat() {
        getModel().shareToWeChat(getView().getContext(), detail, R.mipmap.ic_launcher, true);
    }

    public void onShareMoments() {
        getModel().shareToWeChat(getView().getContext(), detail, R.mipmap.ic_launcher, false);
    }

    void loadSupporters() {
        getModel().loadSupporters();
    }

    boolean hasMoreSupporters() {
        return getModel().hasMoreSupporters();
    }

    void showLoginRequired() {
        getView().showNoMore();
    }

    void showSupporterLoadError() {
        getView().showRetryFooter();
    }

    void showSupporters(Supporter[] supporters, boolean hasMore, boolean refresh) {
        getView().appendSupporters(supporters, hasMore, refresh);
    }

    void showShareUrl() {
        getView().openWeb(getModel().getShareUrl());
    }
}
