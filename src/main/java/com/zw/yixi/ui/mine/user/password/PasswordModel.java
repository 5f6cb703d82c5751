/*
 * Runs the password-change request and keeps its subscription so that a pause can cancel it;
 * replies pass through the result filter before reaching the subscriber.
 */
package com.zw.yixi.ui.mine.user.password;

import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

class PasswordModel extends BaseModel<PasswordPresenter> {
    private Subscription subscription;

    void modifyPassword(int uid, String hash, String origin, String target) {
        subscription = PasswordRequest.modifyPassword(uid, hash, origin, target)
                .filter(new PasswordResultFilter(this))
                .subscribe(new PasswordSubscriber(this));
    }

    void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            // Once unsubscribed, neither subscriber callback runs, so the loading indicator shown
            // on submit has to be hidden here.
            getPresenter().hideLoading();
        }
    }
}
