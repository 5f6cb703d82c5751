/*
 * Observer for publishing after an image upload. It reports the result to the presenter and clears
 * the model's submitting flag when the stream completes or fails.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class UploadPublishSubscriber implements Observer<DynamicEntity> {

    final DynamicModel model;

    UploadPublishSubscriber(DynamicModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onPublishCompleted();
        // Resetting here lets the user submit again after a rejected response.
        model.submitting = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onPublishFailed();
        ErrorHandler.handleError(e);
        // Any failed upload makes zip fail, which also ends up here.
        model.submitting = false;
    }

    @Override
    public void onNext(DynamicEntity data) {
        model.getPresenter().onPublishSuccess();
    }
}
