/*
 * Receives the filtered categories response on the main thread and stores the first successful
 * array in the presenter, then shows the tabs. On completion or error it clears isLoading so
 * loadCategories may run again.
 */
package com.zw.yixi.ui.categories;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class CategoriesSubscriber implements Observer {
    final CategoriesPresenter presenter;

    CategoriesSubscriber(CategoriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object obj) {
        handleResult((CategoriesEntity) obj);
    }

    @Override
    public void onCompleted() {
        // Only drawn tabs replace the loading view; "no categories" and retry stay on screen.
        if (presenter.categories != null) {
            presenter.getPresenter().removeLoading();
        }
        presenter.isLoading = false;
    }

    @Override
    public void onError(Throwable e) {
        // Any failure of the request gets the same tap-to-retry state as a rejected response code.
        presenter.getPresenter().showRetryState();
        presenter.isLoading = false;
        ErrorHandler.handleError(e);
    }

    public void handleResult(CategoriesEntity result) {
        if (presenter.categories == null) {
            presenter.categories = result.getSuccessInfo();
            presenter.getPresenter().showCategories(presenter.categories);
        }
    }
}
