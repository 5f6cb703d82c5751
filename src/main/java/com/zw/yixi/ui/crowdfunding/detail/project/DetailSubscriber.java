/*
 * Receives the merged detail and reward responses and shows each one through the presenter. After
 * the stream ends, it clears the loading state and starts the first supporter page. Its flags
 * belong to one subscription, since DetailModel creates a new subscriber for every load.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.BaseResponse;
import com.zw.yixi.ui.crowdfunding.RewardEntity;

class DetailSubscriber implements rx.Observer {

    final DetailModel model;
    private boolean detailReceived;
    private boolean rewardPending;
    private BaseResponse pendingEntity;

    DetailSubscriber(DetailModel model) {
        this.model = model;
    }

    @Override public void onNext(Object object) {
        handleResult(((BaseResponse) object));
    }

    /**
     * Supporter paging is reset even when no detail arrived, so the next supporter load starts at
     * page 1.
     */
    @Override public void onCompleted() {
        model.getPresenter().hideLoading();
        model.detailLoading = false;
        model.hasMoreSupporters = true;
        model.supporterPage = 0;
        // The supporters' first page follows a shown detail; later pages follow scrolling.
        if (detailReceived) {
            model.loadSupporters();
        }
    }

    /**
     * An error ends the merged stream, so onCompleted never runs and no supporter page is
     * requested.
     */
    @Override public void onError(Throwable e) {
        model.getPresenter().showLoadError();
        ErrorHandler.handleError(e);
        model.detailLoading = false;
    }

    // Rewards may arrive before the detail; they are held until the detail is shown.
    public void handleResult(BaseResponse<? extends Object> entity) {
        if (entity instanceof DetailEntity) {
            detailReceived = true;
            DetailEntity detailEntity = (DetailEntity) entity;
            model.getPresenter().showDetail(detailEntity.getSuccessInfo());
            if (rewardPending) {
                RewardEntity rewardEntity = (RewardEntity) pendingEntity;
                model.getPresenter().showRewards(rewardEntity.getSuccessInfo());
            }
        } else if (detailReceived) {
            RewardEntity rewardEntity = (RewardEntity) entity;
            model.getPresenter().showRewards(rewardEntity.getSuccessInfo());
        } else {
            pendingEntity = entity;
            rewardPending = true;
        }
    }
}
