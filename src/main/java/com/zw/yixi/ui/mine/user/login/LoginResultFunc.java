/*
 * Filter step of the login stream: only a response code of 0 passes. Any other code sends its
 * message to the presenter, and the response is dropped.
 */
package com.zw.yixi.ui.mine.user.login;

class LoginResultFunc implements rx.functions.Func1 {

    final LoginModel model;

    LoginResultFunc(LoginModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object e) {
        return checkResult((LoginEntity) e);
    }

    public Boolean checkResult(LoginEntity entity) {
        Boolean ok;
        switch (entity.getCode()) {
            // code 0 means the login succeeded
            case 0:
                ok = true;
                break;
            default:
                // A dropped response never reaches the subscriber, so this path is what re-enables
                // the login button.
                model.getPresenter().onError(entity.getMsg());
                ok = false;
        }
        return ok;
    }
}
