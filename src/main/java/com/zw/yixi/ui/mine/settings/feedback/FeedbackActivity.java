/*
 * Supplies the feedback screen's presenter, fragment view and model to the base activity; each
 * createX hook delegates to a protected newX factory that returns a fresh Feedback instance.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

/**
 * Like the other two hooks, createPresenter always builds a new instance.
 */
public class FeedbackActivity extends BaseMvpActivity {

  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override protected BaseMvpFragment createView() {
    return newView();
  }

  @Override protected BaseModel createModel() {
    return newModel();
  }

  /**
   * A subclass can override these factories to substitute its own presenter, view or model without
   * touching the three hooks.
   */
  protected FeedbackPresenter newPresenter() {
    return new FeedbackPresenter();
  }

  protected FeedbackFragment newView() {
    return new FeedbackFragment();
  }

  protected FeedbackModel newModel() {
    return new FeedbackModel();
  }
}
