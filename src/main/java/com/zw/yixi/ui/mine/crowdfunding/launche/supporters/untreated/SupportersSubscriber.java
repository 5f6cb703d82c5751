/*
 * Receives the fetch result for one page number, updates the model's paging state and hands the
 * rows to the presenter. On completion or error it clears the model's loading flags.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersEntity;

import rx.Observer;

class SupportersSubscriber implements Observer<SupportersEntity> {

    final SupportersModel owner;

    final int page;

    SupportersSubscriber(SupportersModel owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onCompleted() {
        // The refreshing flag is read before it is cleared, so the presenter stops the pull
        // animation only for refresh requests.
        owner.getPresenter().onLoadCompleted(owner.refreshing);
        owner.refreshing = false;
        owner.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        owner.getPresenter().onLoadFailed(owner.refreshing);
        owner.refreshing = false;
        owner.loading = false;
    }

    @Override
    public void onNext(SupportersEntity entity) {
        handleResult(entity);
    }

    public void handleResult(SupportersEntity entity) {
        Supporter[] supporters = entity.getSuccessInfo();
        // A refresh resets paging first, so a list that had reached its end can page again.
        if (owner.refreshing) {
            owner.moreAvailable = true;
        }
        // Fewer than 20 rows marks the last page. Example: a page of 12 rows sets moreAvailable to
        // false.
        if (supporters.length < 20) {
            owner.moreAvailable = false;
        }
        owner.loadedPage = page;
        owner.getPresenter().showSupporters(supporters, owner.refreshing);
    }
}
