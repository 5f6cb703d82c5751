/*
 * Sits between CategoriesFragment and CategoriesPresenter: lifecycle calls start or cancel the
 * categories request on the model, and the model's results come back through these methods, each
 * handing one screen change to the fragment.
 */
package com.zw.yixi.ui.categories;

import com.zw.yixi.ui.base.BasePresenter;

public class CategoriesDelegate extends BasePresenter<CategoriesFragment, CategoriesPresenter> {

    @Override
    protected void onResume() {
        getModel().loadCategories();
    }

    @Override
    public void onPause() {
        // Cancelling here also clears isLoading, so the next onResume can start a fresh request.
        getModel().unsubscribe();
    }

    void showError(String message) {
        getView().showToast(message);
    }

    void showNoCategories() {
        getView().showEmpty();
    }

    void removeLoading() {
        getView().hideLoading2();
    }

    void showRetryState() {
        getView().showRetry();
    }

    void showCategories(Category[] categories) {
        getView().showCategories(categories);
    }

    void onRetry() {
        getModel().loadCategories();
    }

    void appendCategories(Category[] categories) {
        getView().appendCategories(categories);
    }

    void openSearch() {
        getView().openSearch();
    }
}
