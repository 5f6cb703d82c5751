/*
 * Receives one page fetch for RewardModel and remembers which page number was requested. A
 * response that passes RewardErrorFilter updates the page number and pushes the rewards to the
 * presenter. onCompleted or onError then ends the refresh indicator and clears the model's
 * refreshing and loading flags, which lets the next loadPage through.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.Reward;
import com.zw.yixi.ui.crowdfunding.RewardEntity;

class RewardPageSubscriber implements rx.Observer {
    final RewardModel model;
    final int page;

    RewardPageSubscriber(RewardModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(Object o) {
        onPageLoaded((RewardEntity) o);
    }

    @Override
    public void onCompleted() {
        // Also runs when the filter dropped the response, so the indicator stops even on a
        // rejected page.
        model.getPresenter().finishRefreshing();
        model.refreshing = false;
        model.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().finishLoadingWithError();
        ErrorHandler.handleError(e);
        model.refreshing = false;
        model.loading = false;
    }

    public void onPageLoaded(RewardEntity response) {
        // Recorded only when a page arrives, so loadNextPage after a failure asks again for the
        // same next page.
        model.page = page;
        Reward[] rewards = response.getSuccessInfo();
        // A page shorter than 20 items is the last one
        if (rewards.length < 20) model.hasMore = false;
        // A refresh replaces the list with page 1; any other load appends its rows after the
        // current ones.
        if (model.refreshing) {
            model.getPresenter().showRewards(rewards);
        } else {
            model.getPresenter().showMoreRewards(rewards);
        }
    }
}
