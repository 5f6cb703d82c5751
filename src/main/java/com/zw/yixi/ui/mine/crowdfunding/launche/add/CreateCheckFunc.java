/*
 * Filter step for the create request: keeps a response only when ErrorHandler accepts its code. A
 * rejected one shows its message as a toast, and CreateObserver's completion then hides the
 * loading indicator.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import rx.functions.Func1;

import com.zw.yixi.api.ErrorHandler;

class CreateCheckFunc implements Func1 {

  final AddProjectModel presenter;

  CreateCheckFunc(AddProjectModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object call(Object o) {
    return validateCreated((AddEntity) o);
  }

  public Boolean validateCreated(AddEntity entity) {
    Boolean result = ErrorHandler.isSuccess(entity.getCode());
    if (!result) {
      presenter.getPresenter().showMessage(entity.getMsg());
    }
    return result;
  }
}
