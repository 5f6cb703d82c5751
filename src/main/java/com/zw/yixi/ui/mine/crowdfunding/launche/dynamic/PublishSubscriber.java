/*
 * Observer for publishing without images. It reports success or failure to the presenter and
 * clears the model's submitting flag when the stream ends, so a later submit can run.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class PublishSubscriber implements Observer<DynamicEntity> {

    final DynamicModel model;

    PublishSubscriber(DynamicModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onPublishCompleted();
        // Clearing this flag on both completion and error lets submit start again.
        model.submitting = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onPublishFailed();
        ErrorHandler.handleError(e);
        model.submitting = false;
    }

    @Override
    public void onNext(DynamicEntity data) {
        // Only reached for responses that passed NoImageSuccessFilter.
        model.getPresenter().onPublishSuccess();
    }
}
