/*
 * Drops password-change replies whose code is not a success code, after first reporting the
 * server's message through the presenter, so the subscriber's onNext only ever sees successes.
 */
package com.zw.yixi.ui.mine.user.password;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class PasswordResultFilter implements Func1<Object, Boolean> {
    final PasswordModel model;

    PasswordResultFilter(PasswordModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(Object o) {
        // The cast assumes the stream carries PasswordEntity; RxJava routes a ClassCastException
        // from here to the subscriber's onError.
        PasswordEntity entity = (PasswordEntity) o;
        return checkResult(entity);
    }

    public Boolean checkResult(PasswordEntity result) {
        Boolean success = ErrorHandler.isSuccess(result.getCode());
        if (!success) {
            model.getPresenter().showError(result.getMsg());
        }
        return success;
    }
}
