/*
 * Receives the filtered registration reply. On success it stores in the session a new user that
 * carries only the typed account name, then tells the presenter; transport errors go to the shared
 * error handler and re-enable registration.
 */
package com.zw.yixi.ui.mine.user.register;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;

import rx.Observer;

class RegisterSubscriber implements Observer {
    final RegisterModel model;
    /**
     * The account is kept from the submit call because the reply's content is never read, so the
     * stored username comes from what the user typed.
     */
    final String account;

    RegisterSubscriber(RegisterModel model, String account) {

        this.model = model;
        this.account = account;
    }

    public void onCompleted() {
    }

    @Override
    public void onNext(Object o) {
        RegisterEntity result = (RegisterEntity) o;
        handleSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        ErrorHandler.handleError(e);
        model.getPresenter().onRegisterFailed();
    }

    public void handleSuccess(RegisterEntity entity) {
        User user = new User();
        user.setUsername(account);
        UserSession.saveUser(user);
        model.getPresenter().onRegisterSucceeded();
    }
}
