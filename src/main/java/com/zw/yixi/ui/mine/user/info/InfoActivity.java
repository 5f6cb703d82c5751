package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

/**
 * Host for the personal info screen. createPresenter always builds a new UserInfoPresenter rather
 * than restoring one.
 */
public class InfoActivity extends BaseMvpActivity {

  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override protected BaseMvpFragment createView() {
    return newView();
  }

  @Override protected BaseModel createModel() {
    return newModel();
  }

  protected UserInfoPresenter newPresenter() {
    return new UserInfoPresenter();
  }

  protected UserInfoFragment newView() {
    return new UserInfoFragment();
  }

  protected UserInfoModel newModel() {
    return new UserInfoModel();
  }
}
