/*
 * Observes the info request. Each response that passed InfoFilter is unwrapped and given to the
 * presenter. Completion or error ends the refresh and clears the model's loading flag, so another
 * load or order may start.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class InfoCallback implements Observer<InfoEntity> {
    final SupportModel model;

    InfoCallback(SupportModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onInfoLoaded();
        model.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onInfoError();
        ErrorHandler.handleError(e);
        model.loading = false;
    }

    @Override
    public void onNext(InfoEntity entity) {
        handleInfo(entity);
    }

    public void handleInfo(InfoEntity entity) {
        Info info = entity.getSuccessInfo();
        model.getPresenter().updateInfo(info);
    }
}
