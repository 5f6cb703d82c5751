/*
 * Supplies the MVP trio for the add screen: an AddProjectPresenter, a CrowdfundingAddFragment view
 * and an AddProjectModel, each built through a protected factory method that a subclass can
 * override.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

public class AddActivity extends BaseMvpActivity {

  // Create
  @Override
  protected BasePresenter createPresenter() {
    return findRestoredView();
  }

  @Override
  protected BaseMvpFragment createView() {
    return newView();
  }

  @Override
  protected BaseModel createModel() {
    return newModel();
  }

  /**
   * Despite its name it looks nothing up and returns a new presenter on every call.
   */
  protected AddProjectPresenter findRestoredView() {
    return new AddProjectPresenter();
  }

  protected CrowdfundingAddFragment newView() {
    return new CrowdfundingAddFragment();
  }

  protected AddProjectModel newModel() {
    return new AddProjectModel();
  }
}
