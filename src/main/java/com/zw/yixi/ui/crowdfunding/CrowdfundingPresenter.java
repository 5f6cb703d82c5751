/*
 * Connects CrowdfundingFragment and CrowdfundingModel: view events (refresh, load more, search) go
 * to the model or to navigation, and model results go back to the view as list updates, toasts or
 * the end of the refresh spinner.
 */
package com.zw.yixi.ui.crowdfunding;

import com.zw.yixi.ui.base.BasePresenter;

public class CrowdfundingPresenter extends BasePresenter<CrowdfundingFragment, CrowdfundingModel> {
    @Override
    public void onPause() {
        // Cancelling on pause also clears loading and refreshing, so the next refresh or load-more
        // is not blocked by a request that will never finish.
        getModel().cancelRequest();
    }

    void refresh() {
        getModel().refresh();
    }

    void showError(String message) {
        getView().showToast2(message);
    }

    void onLoadComplete() {
        getView().finishRefresh();
    }

    /**
     * Errors also stop the spinner; ErrorHandler reports the error itself in ListSubscriber.
     */
    void onLoadError() {
        getView().finishRefresh();
    }

    void showRefresh(Crowdfunding[] array) {
        getView().showRefresh(array);
    }

    void showMore(Crowdfunding[] array) {
        getView().appendItems(array);
    }

    void loadMore() {
        getModel().loadMore();
    }

    boolean canLoadMore() {
        return getModel().canLoadMore();
    }

    void openSearch() {
        getView().openSearch();
    }

}
