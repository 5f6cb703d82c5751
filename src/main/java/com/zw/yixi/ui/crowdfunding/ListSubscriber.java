/*
 * Receives the result of one page request and applies it to the model and the view. onNext updates
 * paging state and either replaces or appends rows depending on whether a refresh is running.
 * onCompleted and onError both clear loading and refreshing and end the spinner only for a
 * refresh, so the next request is allowed whether the page succeeded or failed.
 */
package com.zw.yixi.ui.crowdfunding;

import rx.Observer;
import com.zw.yixi.api.ErrorHandler;

class ListSubscriber implements Observer {
    final CrowdfundingModel model;
    final int page;

    ListSubscriber(CrowdfundingModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(Object data) {
        handleResult((ListEntity) data);
    }

    @Override
    public void onCompleted() {
        // Only a refresh started the spinner, so only a refresh has to stop it; a load-more leaves
        // it alone.
        if (model.refreshing) {
            model.getPresenter().onLoadComplete();
        }
        model.refreshing = false;
        model.loading = false;
    }

    @Override
    public void onError(Throwable throwable) {
        if (model.refreshing) {
            model.getPresenter().onLoadError();
        }
        model.refreshing = false;
        model.loading = false;
        ErrorHandler.handleError(throwable);
    }

    public void handleResult(ListEntity data) {
        // The page is recorded only here, so loadMore asks for one page past the last page that
        // arrived.
        model.page = page;
        Crowdfunding[] array = data.getSuccessInfo();
        // A refresh starts paging over.
        if (model.refreshing) {
            model.hasMore = true;
        }
        // 20 matches the repository's page size: a page with 20 items keeps paging on, and one
        // with 19 or fewer is taken as the last page.
        if (array.length < 20) {
            model.hasMore = false;
        }
        if (model.refreshing) {
            model.getPresenter().showRefresh(array);
        } else {
            model.getPresenter().showMore(array);
        }
    }
}
