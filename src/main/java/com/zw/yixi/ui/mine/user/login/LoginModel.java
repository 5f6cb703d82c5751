/*
 * Does the login screen's data work. It loads the cached session user, handles the registration
 * screen's result, and runs the login request while keeping its subscription for cancel. The
 * request stream filters by result code, maps each response to its User and ends in
 * LoginSubscriber.
 */
package com.zw.yixi.ui.mine.user.login;

import android.app.Activity;
import android.content.Intent;

import rx.Subscription;

import com.zw.yixi.entity.User;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.user.UserSession;

class LoginModel extends BaseModel<LoginPresenter> {

    private Subscription subscription;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the registration request code is handled; any other result is ignored.
        switch (requestCode) {
            // request code of the registration screen
            case 39321:
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful registration, the user now in the session is shown, so
                    // the form fills with the new account.
                    getPresenter().onUserLoaded(UserSession.getUser());
                }
                break;

        }
    }

    void loadCachedUser() {
        User user = UserSession.getUser();
        // With no cached user, the form is left as it is.
        if (user != null) {
            getPresenter().onUserCached(user);
        }
    }

    void login(String username, String password) {
        // A second login replaces the stored subscription without cancelling the first.
        subscription = LoginApi.requestLogin(username, password)
                .filter(new LoginResultFunc(this))
                .map(new LoginToUserFunc(this))
                .subscribe(new LoginSubscriber(this));
    }

    void cancel() {
        // The null check lets cancel run safely before any login has started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
