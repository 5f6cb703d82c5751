/*
 * Coordinates the feedback screen. It checks that text was entered, shows a loading indicator and
 * passes the UserSession id and token to the model. It then turns the model's callbacks into
 * toasts, loading changes and a back navigation on success.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import android.text.TextUtils;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

class FeedbackPresenter extends BasePresenter<FeedbackFragment, FeedbackModel> {

  /**
   * Pausing cancels any in-flight request, so its callbacks no longer reach the view.
   */
  @Override public void onPause() {
    getModel().cancel();
  }

  void submit(String content) {
    // TextUtils.isEmpty treats null and "" as empty; text made only of whitespace still passes.
    if (TextUtils.isEmpty(content)) {
      getView().showToast(R.string.feedback_content_canot_be_null);
      return;
    }

    getView().showLoading(R.string.being_feedback);
    getModel().submit(
        UserSession.getUid(),
        UserSession.getToken(),
        content
    );
  }

  void showSubmitError(String msg) {
    getView().showToast(msg);
  }

  void hideLoadingOnComplete() {
    getView().hideLoading();
  }

  void hideLoadingOnError() {
    getView().hideLoading();
  }

  void showSuccess() {
    getView().showToast(R.string.feedback_success);
    onBackPressed();
  }
}
