package com.zw.yixi.ui.mine.user.login;

import rx.Observer;

import com.zw.yixi.R;
import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.util.ToastUtils;

class LoginSubscriber implements Observer {

    final LoginModel model;

    LoginSubscriber(LoginModel model) {
        this.model = model;
    }

    @Override
    public void onNext(Object o) {
        handleUser((User) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Re-enables the login button after a transport or handling error.
        ErrorHandler.handleError(e);
        model.getPresenter().onLoginFailed();
    }

    public void handleUser(User user) {

        // A null payload counts as a failure: the button comes back with a message. Otherwise the
        // user and token are stored before the screen closes.
        if (user == null) {
            model.getPresenter().onLoginFailed();
            ToastUtils.showShort(R.string.login_failed);
        } else {
            UserSession.saveUser(user);
            // The hash becomes the session token, which NicknameApi later sends as "hash".
            UserSession.saveToken(user.getHash());
            model.getPresenter().onLoginSuccess();
        }
    }
}
