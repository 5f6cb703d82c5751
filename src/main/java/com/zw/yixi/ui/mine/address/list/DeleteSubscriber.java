/*
 * Receives a delete result and has the presenter remove the row at the position captured when the
 * request began. On error the presenter hides loading and ErrorHandler reports the throwable.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.ErrorHandler;

class DeleteSubscriber implements rx.Observer {
    final ListModel model;
    final int position;

    DeleteSubscriber(ListModel model, int position) {
        this.model = model;
        this.position = position;
    }

    @Override
    public void onNext(Object entity) {
        onDeleteDone((DeleteEntity) entity);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onDeleteError();
        ErrorHandler.handleError(e);
    }

    public void onDeleteDone(DeleteEntity entity) {
        model.getPresenter().onDeleted(this.position);
    }
}
