/*
 * Filter step for the category request: passes a response only when ErrorHandler accepts its code,
 * otherwise shows its message as a toast and hides the loading indicator.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import rx.functions.Func1;

import com.zw.yixi.api.ErrorHandler;

class CategoryCheckFunc implements Func1 {

  final AddProjectModel presenter;

  CategoryCheckFunc(AddProjectModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object call(Object o) {
    return validateCategories((CategoryEntity) o);
  }

  public Boolean validateCategories(CategoryEntity entity) {
    Boolean result = ErrorHandler.isSuccess(entity.getCode());
    if (!result) {
      presenter.getPresenter().showErrorAndHide(entity.getMsg());
    }
    return result;
  }
}
