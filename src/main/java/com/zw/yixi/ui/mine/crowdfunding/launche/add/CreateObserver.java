/*
 * Ends the create chain for AddProjectModel. A response that passes the filter hands its Project's
 * fundrais value to showSelectedCount; completion or error hides the loading indicator and clears
 * creating, and errors also go to ErrorHandler.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import rx.Observer;

import com.zw.yixi.api.ErrorHandler;

class CreateObserver implements Observer {

  final AddProjectModel presenter;

  CreateObserver(AddProjectModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    AddEntity entity = (AddEntity) o;
    handleCreated(entity);
  }

  @Override
  public void onCompleted() {
    // Both completion and error clear creating, so the next createProject can run.
    presenter.getPresenter().hideProgressAfterCreate();
    presenter.creating = false;
  }

  @Override
  public void onError(Throwable e) {
    presenter.getPresenter().hideProgressOnCreateError();
    ErrorHandler.handleError(e);
    presenter.creating = false;
  }

  public void handleCreated(AddEntity entity) {
    // Only responses accepted by CreateCheckFunc reach this point.
    Project data = entity.getSuccessInfo();
    presenter.getPresenter().showSelectedCount(data.getFundrais());
  }
}
