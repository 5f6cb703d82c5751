package com.zw.yixi.ui.categories.category;

import rx.Observer;

class CrowdfundingPageSubscriber implements Observer {
    final CrowdfundingPresenter presenter;
    final int page;

    CrowdfundingPageSubscriber(CrowdfundingPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onNext(Object obj) {
        handleResult((CategoryEntity) obj);
    }

    @Override
    public void onCompleted() {
        presenter.getPresenter().finishRefresh(presenter.loading);
        presenter.requesting = false;
        presenter.loading = false;
    }

    /**
     * A failed refresh stops the refresh header. A failed load-more puts the footer into its retry
     * state.
     */
    @Override
    public void onError(Throwable e) {
        presenter.getPresenter().finishLoadMore(presenter.loading);
        presenter.requesting = false;
        presenter.loading = false;
    }

    public void handleResult(CategoryEntity result) {
        Crowdfunding[] projects = result.getSuccessInfo();
        // A refresh starts paging over, so the earlier end-of-list state is cleared first.
        if (presenter.loading) {
            presenter.hasMore = true;
        }
        // A short page means there is nothing more to load
        if (projects.length < 20) {
            presenter.hasMore = false;
        }
        // An empty load-more page changes neither page nor the list, so the next loadMore asks for
        // the same page again.
        if (projects.length != 0 || presenter.loading) {
            presenter.page = page;
            presenter.getPresenter().showCrowdfundings(projects, presenter.loading);
        }
    }
}
