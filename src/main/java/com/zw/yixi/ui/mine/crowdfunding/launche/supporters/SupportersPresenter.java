package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import com.zw.yixi.ui.base.BasePresenter;

class SupportersPresenter extends BasePresenter<SupportersFragment, SupportersParams> {

    @Override
    protected void onResume() {
        // Runs on every resume, so the tabs are rebuilt each time.
        getView().setupTabs(getModel().getProjectId());
    }
}
