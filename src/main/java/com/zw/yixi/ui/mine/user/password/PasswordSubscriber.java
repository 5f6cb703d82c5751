/*
 * Receives the filtered password-change reply. Any value that arrives means success and is
 * forwarded to the presenter, while a transport failure hides loading and goes to the shared error
 * handler.
 */
package com.zw.yixi.ui.mine.user.password;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class PasswordSubscriber implements Observer {
    final PasswordModel model;

    public void onCompleted() {
    }

    PasswordSubscriber(PasswordModel model) {
        this.model = model;
    }

    @Override
    public void onNext(Object o) {
        PasswordEntity result = (PasswordEntity) o;
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().hideLoading();
        ErrorHandler.handleError(e);
    }

    /**
     * The reply's content is never read here; passing the filter is the only success check.
     */
    public void handleResult(PasswordEntity result) {
        model.getPresenter().onModifySuccess();
    }
}
