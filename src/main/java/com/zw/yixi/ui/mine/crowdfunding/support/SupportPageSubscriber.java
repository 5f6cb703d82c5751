/*
 * Receives one page of supports for SupportModel. It records the page number, updates hasMore and
 * passes the rows to the presenter. On completion or error it ends the refresh indicator and
 * clears the model's loading and refreshing flags.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class SupportPageSubscriber implements Observer {
    final int page;
    final SupportModel model;

    SupportPageSubscriber(SupportModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(Object o) {
        handleSupports((SupportEntity) o);
    }

    @Override
    public void onCompleted() {
        // The presenter reads refreshing before the flags are cleared; swapping this call with the
        // lines below would stop finishRefresh from running.
        model.getPresenter().onLoadCompleted(model.refreshing);
        model.loading = false;
        model.refreshing = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onLoadFailed(model.refreshing);
        ErrorHandler.handleError(e);

        model.loading = false;
        model.refreshing = false;
    }

    public void handleSupports(SupportEntity response) {
        model.page = page;

        Project[] supports = response.getSuccessInfo();
        if (model.refreshing) {
            // A refresh first resets hasMore, so a list that had reached its end can page again. A
            // short page then clears it: 7 rows end paging, while 20 rows keep it on.
            model.hasMore = true;
        }
        if (supports.length < 20) {
            // less than 20 supports fetched, it's the last page
            model.hasMore = false;
        }

        model.getPresenter().onSupportsLoaded(supports, model.refreshing);
    }
}
