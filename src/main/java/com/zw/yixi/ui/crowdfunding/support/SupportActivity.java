/*
 * Supplies the MVP trio to its base class: a new SupportPresenter, SupportModel and
 * CrowdfundingSupportFragment. The presenter names this class as the pay callback target, so pay
 * results arrive here as new intents.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.ui.base.BaseMvpActivity;

public class SupportActivity extends BaseMvpActivity<SupportPresenter, CrowdfundingSupportFragment, SupportModel> {
    @Override
    protected SupportPresenter createPresenter() {
        return new SupportPresenter();
    }

    @Override
    protected SupportModel createModel() {
        return new SupportModel();
    }

    @Override
    protected CrowdfundingSupportFragment createView() {
        return new CrowdfundingSupportFragment();
    }
}
