/*
 * Host screen for the supported-projects list. The three untyped creation hooks of BaseMvpActivity
 * delegate to protected typed factories for SupportPresenter, SupportFragment and SupportModel, so
 * a subclass can replace any one of them by overriding a single method.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

public class SupportActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return createSupportPresenter();
    }

    @Override
    protected BaseMvpFragment createView() {
        return createSupportView();
    }

    @Override
    protected BaseModel createModel() {
        return createSupportModel();
    }

    protected SupportPresenter createSupportPresenter() {
        return new SupportPresenter();
    }

    protected SupportFragment createSupportView() {
        return new SupportFragment();
    }

    protected SupportModel createSupportModel() {
        return new SupportModel();
    }
}
