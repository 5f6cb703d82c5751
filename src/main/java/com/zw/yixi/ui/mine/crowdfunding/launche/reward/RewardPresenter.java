/*
 * Connects RewardFragment and RewardModel: list requests from the view go to the model, and model
 * results return to the view as replace, append, message or end-of-refresh calls. While resumed,
 * it is registered in RewardObserverRegistry, so a notification from another screen reloads the
 * list from page 1.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import com.zw.yixi.entity.Reward;
import com.zw.yixi.ui.base.BasePresenter;

class RewardPresenter extends BasePresenter<RewardFragment, RewardModel> {
    /**
     * Created once per presenter, so the add in onResume and the remove in onPause refer to the
     * same object.
     */
    private RewardObserver observer = new RewardRefreshObserver(this);

    @Override
    protected void onResume() {
        // Reloads on every resume, so coming back from a reward editor shows fresh data.
        getModel().refresh();
        RewardObserverRegistry.addObserver(observer);
    }

    void goBack() {
        getView().goBack();
    }

    /**
     * stopLoading, finishLoadingWithError and finishRefreshing all end the refresh indicator the
     * same way; they differ only in which model path calls them.
     */
    void stopLoading() {
        getView().finishRefresh();
    }

    void refreshRewards() {
        getModel().refresh();
    }

    void finishLoadingWithError() {
        getView().finishRefresh();
    }

    void finishRefreshing() {
        getView().finishRefresh();
    }

    boolean hasMore() {
        return getModel().hasMore();
    }

    void loadNextPage() {
        getModel().loadNextPage();
    }

    void onEntityRewardSelected() {
        getView().openEntityRewardEditor(getModel().getProjectId());
    }

    void onLoveRewardSelected() {
        getView().openLoveRewardEditor(getModel().getProjectId());
    }

    /**
     * When hasLoveReward is true, the type dialog is skipped and the entity editor opens directly.
     */
    void onAddClicked(boolean hasLoveReward) {
        if (hasLoveReward) {
            getView().openEntityRewardEditor(getModel().getProjectId());
        } else {
            getView().showRewardTypeDialog();
        }
    }

    void showRewards(Reward[] rewards) {
        getView().setRewards(rewards);
    }

    void showMoreRewards(Reward[] rewards) {
        getView().appendRewards(rewards);
    }

    void showMessage(String message) {
        getView().showToast(message);
    }

    @Override
    public void onPause() {
        RewardObserverRegistry.removeObserver(observer);
    }
}
