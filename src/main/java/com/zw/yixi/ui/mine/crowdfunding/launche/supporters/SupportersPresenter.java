package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import com.zw.yixi.ui.base.BasePresenter;

class SupportersPresenter extends BasePresenter<SupportersFragment, SupportersParams> {

    @Override
    protected void onResume() {
        // Runs on every resume; the tabs are built once per view.
        getView().setupTabs(getModel().getProjectId());
    }
}
