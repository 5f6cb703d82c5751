/*
 * Runs the feedback request and blocks duplicate submissions with the submitting flag.
 * FeedbackSubscriber clears the flag when the stream completes or fails, and cancel clears it when
 * the presenter pauses.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

class FeedbackModel extends BaseModel<FeedbackPresenter> {

  /**
   * Package-private so FeedbackSubscriber can reset it when the request ends.
   */
  boolean submitting;

  private Subscription subscription;

  void submit(int userId, String token, String content) {
    // A second tap while a request is in flight is ignored.
    if (submitting) {
      return;
    }

    submitting = true;
    // When FeedbackValidator drops a response, onCompleted still runs, so loading is hidden and
    // the flag is reset.
    subscription = FeedbackService.submitFeedback(userId, token, content)
        .filter(new FeedbackValidator(this))
        .subscribe(new FeedbackSubscriber(this));
  }

  void cancel() {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      getPresenter().hideLoadingOnError();
    }
    submitting = false;
  }
}
