/*
 * Receives the close result: onNext, reached only for responses CloseMapper passed, toasts
 * success, and onCompleted or onError then hides the loading view shown by
 * ProjectPresenter.closeProject.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class CloseObserver implements Observer {
    final ProjectModel model;

    CloseObserver(ProjectModel model) {
        this.model = model;
    }

    @Override
    public void onNext(Object o) {
        // The Observer is raw, so the item is cast back to the CloseEntity the stream emits.
        handleResult((CloseEntity) o);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onCloseCompleted();
    }

    @Override public void onError(Throwable e) {
        ErrorHandler.handleError(e);
        model.getPresenter().onCloseFailed();
    }

    public void handleResult(CloseEntity entity) {
        model.getPresenter().showCloseSuccess();
    }
}
