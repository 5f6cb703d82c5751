/*
 * Starts the registration request, passing replies through the result filter to the subscriber,
 * and keeps the subscription so that destroying the view can cancel it. Unlike the password model,
 * cancelling here does not update the view.
 */
package com.zw.yixi.ui.mine.user.register;

import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

class RegisterModel extends BaseModel<RegisterPresenter> {
    private Subscription subscription;

    void register(String account, String nick, String password) {
        subscription = RegisterApi.registerUser(account, nick, password)
                .filter(new RegisterResultFilter(this))
                .subscribe(new RegisterSubscriber(this, account));
    }

    void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
