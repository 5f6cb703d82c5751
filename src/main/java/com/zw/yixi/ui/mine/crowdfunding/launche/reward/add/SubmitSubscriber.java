/*
 * End of the submit chain. A passing response finishes the screen. Completion or error dismisses
 * the loading dialog and clears submitting so another submit can start, and errors are also passed
 * to ErrorHandler.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import com.zw.yixi.api.ErrorHandler;

class SubmitSubscriber implements rx.Observer<AddEntity> {
    final AddModel model;

    SubmitSubscriber(AddModel model) {
        this.model = model;
    }

    @Override
    public void onNext(AddEntity entity) {
        onSubmitSuccess(entity);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().hideLoading();
        model.submitting = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().hideLoadingOnError();
        ErrorHandler.handleError(e);
        model.submitting = false;
    }

    public void onSubmitSuccess(AddEntity entity) {
        model.getPresenter().finishAfterSubmit();
    }
}
