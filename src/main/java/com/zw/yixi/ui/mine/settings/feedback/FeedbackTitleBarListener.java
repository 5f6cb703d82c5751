/*
 * Routes title bar clicks on the feedback screen: the left navigation goes back through the
 * presenter, and the right menu reads the text field and submits it.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import com.zw.yixi.weiget.TitleBarCallback;

class FeedbackTitleBarListener extends TitleBarCallback {

  final FeedbackFragment fragment;

  FeedbackTitleBarListener(FeedbackFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLeftClick() {
    fragment.getPresenter().onBackPressed();
  }

  @Override public void onRightClick() {
    // Text is sent as typed, without trimming; the presenter checks only for emptiness.
    String content = fragment.contentEdit.getText().toString();
    fragment.getPresenter().submit(content);
  }
}
