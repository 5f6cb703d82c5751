/*
 * Receives the User mapped from a successful update, stores it in the session and tells the
 * presenter the save finished. On a stream error it reports through the error handler and
 * re-enables the save menu.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import rx.Observer;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;

class NicknameSubscriber implements Observer {

    final NicknameModel model;

    NicknameSubscriber(NicknameModel model) {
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
        ErrorHandler.handleError(e);
        model.getPresenter().getView().titleBar.setMenuEnable(true);
    }

    public void handleUser(User user) {
        UserSession.saveUser(user);
        model.getPresenter().onSaved();
    }
}
