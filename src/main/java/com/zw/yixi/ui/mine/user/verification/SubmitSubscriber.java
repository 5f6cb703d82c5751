/*
 * Final observer of the submit chain. A reply that reaches onNext has already passed
 * SubmitCheckFunc, so it is treated as success. Completion and error both close the submit dialog,
 * and errors also go to ErrorHandler.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.api.ErrorHandler;

class SubmitSubscriber implements rx.Observer {

    final VerificationModel model;

    SubmitSubscriber(VerificationModel model) {
        this.model = model;
    }

    @Override
    public void onNext(Object obj) {
        handleSubmitted((SubmitEntity) obj);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onSubmitCompleted();
    }

    @Override
    public void onError(Throwable error) {
        model.getPresenter().onSubmitRequestFailed();
        ErrorHandler.handleError(error);
    }

    public void handleSubmitted(SubmitEntity entity) {
        model.getPresenter().onSubmitSucceeded();
    }
}
