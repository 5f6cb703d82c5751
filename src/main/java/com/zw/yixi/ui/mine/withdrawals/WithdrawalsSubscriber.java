/*
 * Receives the filtered response for one page, pushes the amount and records to the presenter, and
 * updates the model's paging flags. onCompleted and onError both end the refresh animation when
 * the load was a refresh. Both also clear isRefresh and isLoading, so a later load can start.
 */
package com.zw.yixi.ui.mine.withdrawals;

import com.zw.yixi.api.ErrorHandler;

class WithdrawalsSubscriber implements rx.Observer {

    final WithdrawalsModel model;
    final int page;

    WithdrawalsSubscriber(WithdrawalsModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(Object t) {
        handleEntity((WithdrawalsEntity) t);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().finishRefresh(model.isRefresh);
        model.isRefresh = false;
        model.isLoading = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().finishRefreshOnError(model.isRefresh);
        ErrorHandler.handleError(e);
        model.isRefresh = false;
        model.isLoading = false;
    }

    public void handleEntity(WithdrawalsEntity entity) {
        // A refresh starts paging over, so hasMore is reset before this page's size decides it
        // again.
        if (model.isRefresh) {
            model.hasMore = true;
        }
        Withdrawals withdrawals = entity.getSuccessInfo();
        model.getPresenter().showAmount(withdrawals.getCash(), withdrawals.getPresentRatio());
        Record[] records = withdrawals.getWithdrawalsList();
        // A null list is treated as no data: paging stops and the footer is updated, while the
        // shown rows stay as they were.
        if (records == null) {
            model.hasMore = false;
            model.getPresenter().updateFooter(model.isRefresh);
        } else {
            // A page shorter than 20 records, for example 7, is the last one; a full page of 20
            // leaves hasMore unchanged.
            if (records.length < 20) {
                model.hasMore = false;
            }
            model.getPresenter().showRecords(records, model.isRefresh);
        }
        // Recorded even when the list was null, so the next loadNextPage asks for this page plus
        // one.
        model.currentPage = page;
    }
}
