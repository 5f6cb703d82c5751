/*
 * Final stage of the feedback stream. Each response that passed FeedbackValidator triggers the
 * success toast and back navigation. Completion or error hides the loading indicator and clears
 * the model's submitting flag, so a later submit is accepted.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class FeedbackSubscriber implements Observer<FeedbackEntity> {

  final FeedbackModel model;

  FeedbackSubscriber(FeedbackModel model) {
    this.model = model;
  }

  @Override public void onNext(FeedbackEntity entity) {
    handleSuccess(entity);
  }

  @Override public void onCompleted() {
    model.getPresenter().hideLoadingOnComplete();
    model.submitting = false;
  }

  @Override public void onError(Throwable e) {
    model.getPresenter().hideLoadingOnError();
    // RxJava does not call onCompleted after onError, so this path must reset the flag itself.
    ErrorHandler.handleError(e);
    model.submitting = false;
  }

  private void handleSuccess(FeedbackEntity entity) {
    model.getPresenter().showSuccess();
  }
}
