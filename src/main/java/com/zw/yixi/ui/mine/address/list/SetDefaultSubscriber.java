/*
 * Receives a set-default result. On success the presenter moves the default mark to the position
 * captured when the request began; on error it hides loading and ErrorHandler reports the
 * throwable. onCompleted has nothing left to do.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.ErrorHandler;

class SetDefaultSubscriber implements rx.Observer {
    final ListModel model;
    final int position;

    SetDefaultSubscriber(ListModel model, int position) {
        this.model = model;
        this.position = position;
    }

    @Override
    public void onNext(Object entity) {
        onSetDefaultDone((SetDefaultEntity) entity);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onSetDefaultError();
        ErrorHandler.handleError(e);
    }

    public void onSetDefaultDone(SetDefaultEntity entity) {
        model.getPresenter().onSetDefaultDone(this.position);
    }
}
