/*
 * Lets only registration replies with code 0 reach the subscriber; any other code sends the
 * server's message to the presenter and drops the reply.
 */
package com.zw.yixi.ui.mine.user.register;

import rx.functions.Func1;

class RegisterResultFilter implements Func1<Object, Boolean> {
    final RegisterModel model;

    RegisterResultFilter(RegisterModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(Object o) {
        RegisterEntity entity = (RegisterEntity) o;
        return checkResult(entity);
    }

    public Boolean checkResult(RegisterEntity result) {
        // Unlike the password filter, this compares against 0 directly rather than asking
        // ErrorHandler. Example: code 0 returns true, while code 1 shows the message and returns
        // false.
        switch (result.getCode()) {
            case 0:
                return true;
            default:
                model.getPresenter().showError(result.getMsg());
                return false;
        }
    }
}
