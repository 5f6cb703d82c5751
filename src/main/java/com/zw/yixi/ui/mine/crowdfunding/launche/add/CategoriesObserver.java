/*
 * Receives the category request's results for AddProjectModel. Each accepted response is stored in
 * the model's categories and shown in a dialog; completion or error clears busy and hides the
 * loading indicator, and errors also go to ErrorHandler.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import rx.Observer;

import com.zw.yixi.api.ErrorHandler;

class CategoriesObserver implements Observer {

  final AddProjectModel presenter;

  CategoriesObserver(AddProjectModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    CategoryEntity entity = (CategoryEntity) o;
    handleCategories(entity);
  }

  @Override
  public void onCompleted() {
    // Clearing busy lets a later loadCategories run or use the stored list.
    presenter.busy = false;
    presenter.getPresenter().hideProgressAfterCategories();
  }

  @Override
  public void onError(Throwable e) {
    presenter.busy = false;
    presenter.getPresenter().hideProgressOnCategoryError();
    ErrorHandler.handleError(e);
  }

  public void handleCategories(CategoryEntity entity) {
    presenter.categories = entity.getSuccessInfo();
    presenter.getPresenter().showCategories(presenter.categories);
  }
}
