/*
 * Ends the delete flow: a response that passed the filter removes the selected row, completion
 * hides the waiting dialog, and an error hides it and reports the error. Both terminal paths clear
 * deleting so another delete can start.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.api.ErrorHandler;

class DeleteSubscriber implements rx.Observer {
    final CardsPresenter presenter;

    DeleteSubscriber(CardsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onNext(Object object) {
        handleDeleted((DeleteEntity) object);
    }

    @Override public void onCompleted() {
        presenter.getPresenter().dismissWaitingOnDelete();
        presenter.deleting = false;
    }

    @Override public void onError(Throwable e) {
        presenter.getPresenter().onDeleteError();
        ErrorHandler.handleError(e);
        presenter.deleting = false;
    }

    public void handleDeleted(DeleteEntity entity) {
        presenter.getPresenter().onDeleted();
    }
}
