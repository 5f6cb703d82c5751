package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.api.ErrorHandler;

/**
 * Receives detail responses that passed DetailValidateFunc and forwards each one to the presenter
 * with the handle-mode flag. When the stream ends, normally or with an error, it stops the refresh
 * indicator and clears the loading flag so another load can start.
 */
class DetailSubscriber implements rx.Observer {
    final DetailPresenter presenter;

    DetailSubscriber(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // Only responses that pass the filter reach this point, so the success payload is never
        // null here.
        deliverDetail((DetailEntity) o);
    }

    @Override
    public void onCompleted() {
        presenter.getPresenter().hideProgress();
        presenter.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        ErrorHandler.handleError(e);
        presenter.getPresenter().hideProgressOnError();
        presenter.loading = false;
    }

    public void deliverDetail(DetailEntity detailEntity) {
        presenter.getPresenter().showDetail(detailEntity.getSuccessInfo(), presenter.isHandleMode());
    }

}
