/*
 * Receives an info reply that passed InfoCheckFunc and forwards its record to the presenter.
 * Completion and error both end the loading state, and an error is also passed to ErrorHandler.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.api.ErrorHandler;

class InfoSubscriber implements rx.Observer {

    final VerificationModel model;

    InfoSubscriber(VerificationModel model) {
        this.model = model;
    }

    @Override
    public void onNext(Object obj) {
        handleInfo((InfoEntity) obj);
    }

    /**
     * Still runs when the filter dropped the reply, so the loading dialog closes whenever no error
     * occurred.
     */
    @Override public void onCompleted() {
        model.getPresenter().hideInfoLoading();
    }

    @Override public void onError(Throwable error) {
        model.getPresenter().onInfoLoadFailed();
        ErrorHandler.handleError(error);
    }

    public void handleInfo(InfoEntity info) {
        model.getPresenter().showInfo(info.getSuccessInfo());
    }
}
