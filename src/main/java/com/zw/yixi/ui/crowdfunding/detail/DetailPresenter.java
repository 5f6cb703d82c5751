/*
 * Presenter of the detail screen: it builds the tabs on the first resume only and routes comment
 * and report requests from the listeners to the fragment.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import com.zw.yixi.ui.base.BasePresenter;

class DetailPresenter extends BasePresenter<DetailFragment, DetailHostActivity> {

    private boolean dataLoaded;

    @Override
    protected void onResume() {
        loadDetail();
    }

    private void loadDetail() {
        // dataLoaded stops resume and reload from building the tabs a second time within one
        // presenter's lifetime.
        if (!dataLoaded) {
            getView().initTabs(getModel().getProjectId(), getModel().getProjectTitle());
            dataLoaded = true;
        }
    }

    void showCommentDialog() {
        getView().showCommentDialog();
    }

    void reload() {
        loadDetail();
    }

    void reportProject() {
        getView().showReportDialog(getModel().getProjectId(), getModel().getProjectTitle());
    }
}
