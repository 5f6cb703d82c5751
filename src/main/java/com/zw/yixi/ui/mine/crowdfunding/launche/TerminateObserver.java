/*
 * Receives the termination result: onNext, reached only for responses TerminateMapper passed,
 * toasts success, and onCompleted or onError then hides the loading view shown by
 * ProjectPresenter.terminateProject.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class TerminateObserver implements Observer {
    final ProjectModel model;

    TerminateObserver(ProjectModel model) {
        this.model = model;
    }

    @Override
    public void onNext(Object o) {
        handleResult((TerminationEntity) o);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onTerminateCompleted();
    }

    @Override public void onError(Throwable e) {
        ErrorHandler.handleError(e);
        model.getPresenter().onTerminateFailed();
    }

    public void handleResult(TerminationEntity entity) {
        model.getPresenter().showTerminationSuccess();
    }
}
