package com.zw.yixi.ui.categories.category;

import com.zw.yixi.ui.base.BasePresenter;

/**
 * Mediates between one category page fragment and its CrowdfundingPresenter. The page subscriber
 * and filter report through these methods, and each one turns a refresh or load-more outcome into
 * a view change. isRefresh chooses between the pull-to-refresh header and the load-more footer.
 */
public class CrowdfundingController extends BasePresenter<CrowdfundingFragment, CrowdfundingPresenter> {

    @Override
    protected void onResume() {
        // On resume the page refreshes, through a posted task rather than inline.
        getView().scheduleAutoRefresh();
    }

    void startRefresh() {
        getModel().refresh();
    }

    boolean canLoadMore() {
        return getModel().canLoadMore();
    }

    void loadMore() {
        getModel().loadMore();
    }

    @Override
    public void onPause() {
        getModel().unsubscribe();
    }

    void showError(String message) {
        getView().showToast(message);
    }

    /**
     * Called on completion. The header is stopped only for a refresh, while the footer check runs
     * for both kinds of request.
     */
    void finishRefresh(boolean isRefresh) {
        if (isRefresh) {
            getView().scheduleRefreshComplete();
        }
        // Paging has ended (short page or 10012): the spinner footer goes.
        if (!canLoadMore()) {
            getView().hideFooter();
        }
    }

    void finishLoadMore(boolean isRefresh) {
        if (isRefresh) {
            getView().scheduleRefreshComplete();
        } else {
            getView().showRetry();
        }
    }

    /**
     * A refresh replaces the list with the first page; a load-more appends.
     */
    void showCrowdfundings(Crowdfunding[] projects, boolean isRefresh) {
        if (isRefresh) {
            getView().showFirstPage(projects);
        } else {
            getView().appendItems(projects);
        }
    }

    void showNoProjects() {
        getView().showEmptyView();
    }

    void openDetail(int projectId, String projectTitle) {
        getView().openDetail(projectId, projectTitle);
    }
}
