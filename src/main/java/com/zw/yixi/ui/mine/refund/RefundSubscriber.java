/*
 * Receives filtered refund pages for one request page number. It passes the rows to the presenter
 * and updates the model's hasMore and pageIndex. On completion or error it stops the refresh
 * header and clears the loading and refreshing flags.
 */
package com.zw.yixi.ui.mine.refund;

import com.zw.yixi.api.ErrorHandler;

class RefundSubscriber implements rx.Observer {

    final int page;
    final RefundModel model;

    RefundSubscriber(RefundModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(Object t) {
        handleRefunds((RefundEntity) t);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().stopRefreshOnSuccess(model.refreshing);
        // The flags are cleared after the presenter call because stopRefreshOnSuccess needs the
        // refreshing value from before they are reset.
        model.loading = false;
        model.refreshing = false;
    }

    @Override
    public void onError(Throwable t) {
        model.getPresenter().stopRefreshOnError(model.refreshing);
        ErrorHandler.handleError(t);
        model.loading = false;
        model.refreshing = false;
    }

    public void handleRefunds(RefundEntity entity) {
        if (model.refreshing) {
            // A refresh starts paging again, so a hasMore cleared by an earlier last page is
            // restored.
            model.hasMore = true;
        }
        final Refund[] refunds = entity.getSuccessInfo();
        // A page shorter than the page size is the last one.
        if (refunds.length < 20) {
            model.hasMore = false;
        }
        model.getPresenter().showRefunds(refunds,
                model.refreshing, model.hasMore);
        // pageIndex moves only after a successful page, so loadNextPage asks for page + 1.
        model.pageIndex = page;
    }

}
