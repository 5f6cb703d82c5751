/*
 * Receives the filtered responses for one page request and reports them through the presenter. On
 * completion or error it clears the model's refreshing and requesting flags, so the next request
 * can start.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import rx.Observer;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersEntity;

class SupportersSubscriber implements Observer<SupportersEntity> {
    final SupportersModel model;
    /**
     * The page number this request asked for. It is stored into loadedPage so that the next scroll
     * load asks for the following page.
     */
    final int page;

    SupportersSubscriber(SupportersModel model, int page){
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(SupportersEntity supportersEntity) {
        handleEntity(supportersEntity);
    }

    @Override
    public void onCompleted() {
        // refreshing is read before it is cleared, so the presenter still knows whether to close
        // the pull indicator.
        model.getPresenter().finishRefresh(model.refreshing);
        model.refreshing = false;
        model.requesting = false;
    }

    @Override
    public void onError(Throwable throwable) {
        model.getPresenter().finishRefreshOnError(model.refreshing);
        model.refreshing = false;
        model.requesting = false;
    }

 public void handleEntity(SupportersEntity entity) {
        Supporter[] supporters = entity.getSuccessInfo();
        if (model.refreshing) {
            // A refresh starts over, so an end of list found earlier no longer holds.
            model.hasMore = true;
        }
        // a page with fewer than 20 entries is the last one
        if (supporters.length < 20) {
            model.hasMore = false;
        }
        // For example, a response for page 3 sets loadedPage to 3, and the next scroll load then
        // requests page 4.
        model.loadedPage = page;
        model.getPresenter().showSupporters(supporters, model.refreshing);
    }
}
