/*
 * Owns the categories request and the loaded array. loadCategories starts at most one request, and
 * CategoriesFilter and CategoriesSubscriber write results back into categories and isLoading. The
 * array is saved and restored so a recreated screen redraws its tabs without a new request.
 */
package com.zw.yixi.ui.categories;

import android.os.Bundle;

import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

public class CategoriesPresenter extends BaseModel<CategoriesDelegate> {
    Category[] categories;
    private Subscription subscription;
    boolean isLoading;

    @Override
    protected void onSaveState(Bundle outState) {
        outState.putParcelableArray("categories", categories);
    }

    @Override
    protected void onRestoreState(Bundle savedState) {
        categories = (Category[]) savedState.getParcelableArray("categories");
        if (categories != null) {
            getPresenter().appendCategories(categories);
        }
    }

    void loadCategories() {
        // Returns early while a request runs or once categories exist, so a resume after a
        // successful load does not refetch.
        if (isLoading || categories != null) {
            return;
        }
        isLoading = true;
        subscription = CategoriesRequest.fetchCategories()
          .filter(new CategoriesFilter(this))
          .subscribe(new CategoriesSubscriber(this));
    }

    void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        isLoading = false;
    }
}
