/*
 * Receives one page of updates for DynamicModel. It records the page and whether more exist, then
 * passes the items to the presenter. On completion or error it closes the pull header and clears
 * the model's loading flags.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import com.zw.yixi.api.ErrorHandler;

class DynamicSubscriber implements rx.Observer<DynamicEntity> {

    final DynamicModel model;
    final int page;

    /**
     * 构造函数
     */
    DynamicSubscriber(DynamicModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(DynamicEntity entity) {
        handleResult(entity);
    }

    @Override
    public void onCompleted() {
        // Reads refreshing before it is reset below, so the header closes only for a refresh.
        model.getPresenter().finishRefresh(model.refreshing);
        model.loading = false;
        model.refreshing = false;
    }

    @Override
    public void onError(Throwable throwable) {
        model.getPresenter().finishRefreshOnError(model.refreshing);
        ErrorHandler.handleError(throwable);
        model.loading = false;
        model.refreshing = false;
    }

    public void handleResult(DynamicEntity entity) {
        Dynamic[] dynamics = entity.getSuccessInfo();
        // Stored only after a result arrives, so loadMore asks for the page after the last one
        // actually loaded.
        model.page = page;
        if (model.refreshing) {
            model.hasMore = true;
        }
        // A page shorter than the 20 DynamicApi requests ends paging. 20 items keep hasMore, and 7
        // clear it. A refresh resets it to true first.
        if (dynamics.length < 20) {
            model.hasMore = false;
        }
        model.getPresenter().updateDynamics(dynamics, model.refreshing);
    }
}
