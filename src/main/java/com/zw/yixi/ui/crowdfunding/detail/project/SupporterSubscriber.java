/*
 * Applies one loaded supporter page to the model and hands it to the presenter. The page number is
 * fixed at construction, so each request gets its own subscriber.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.api.ErrorHandler;

class SupporterSubscriber implements rx.Observer {

    final DetailModel model;
    final int page;

    SupporterSubscriber(DetailModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override public void onNext(Object object) {
        onSupportersLoaded(((SupporterEntity) object));
    }

    @Override public void onCompleted() {
        model.supportersLoading = false;
    }

    @Override public void onError(Throwable e) {
        model.getPresenter().showSupporterLoadError();
        ErrorHandler.handleError(e);
        model.supportersLoading = false;
    }

    public void onSupportersLoaded(SupporterEntity entity) {
        model.supporterPage = page;
        Supporter[] supporters = entity.getSuccessInfo();
        // Assumes 20 entries per page: a page of 20 leaves hasMoreSupporters true, while 7 sets it
        // false. Page 1 tells the view to replace the list rather than append to it.
        model.hasMoreSupporters = supporters.length == 20;
        model.getPresenter().showSupporters(supporters, model.hasMoreSupporters, page == 1);
    }
}
