/*
 * Ends a submit request. Success leaves the screen; completion and errors hide the progress dialog
 * and clear ApplyModel.submitting so another submit can start.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class ApplySubscriber implements Observer<ApplyEntity> {

    final ApplyModel model;

    ApplySubscriber(ApplyModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onSubmitCompleted();
        model.submitting = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onSubmitFailed();
        ErrorHandler.handleError(e);
        model.submitting = false;
    }

    @Override
    public void onNext(ApplyEntity result) {
        handleSubmitResult(result);
    }

    public void handleSubmitResult(ApplyEntity result) {
        // Reached only for responses that ApplyResultMapper accepted, so no code check is needed
        // here.
        model.getPresenter().onSubmitSucceeded();
    }
}
