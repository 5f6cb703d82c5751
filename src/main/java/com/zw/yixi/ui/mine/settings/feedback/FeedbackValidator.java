/*
 * Filter step of the feedback stream. It passes responses whose code ErrorHandler accepts; for any
 * other code it shows the server message through the presenter and drops the item, so
 * FeedbackSubscriber's onNext sees only successes.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class FeedbackValidator implements Func1<FeedbackEntity, Boolean> {

  final FeedbackModel model;

  FeedbackValidator(FeedbackModel model) {
    this.model = model;
  }

  @Override public Boolean call(FeedbackEntity entity) {
    if (ErrorHandler.isSuccess(entity.getCode())) {
      return true;
    }
    model.getPresenter().showSubmitError(entity.getMsg());
    return false;
  }
}
