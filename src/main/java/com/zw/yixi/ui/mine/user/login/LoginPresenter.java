/*
 * Relays login screen events between view and model. Resume loads the cached user; results,
 * failures and errors go back to the view; cancelLogin stops the running request.
 */
package com.zw.yixi.ui.mine.user.login;

import com.zw.yixi.entity.User;
import com.zw.yixi.ui.base.BasePresenter;

class LoginPresenter extends BasePresenter<LoginView, LoginModel> {

    @Override
    protected void onResume() {
        getModel().loadCachedUser();
    }

    void onRegisterClick() {
        getView().openRegister();
    }

    void onUserLoaded(User user) {
        getView().showUser(user);
    }

    void onUserCached(User user) {
        getView().showUser(user);
    }

    public void login(String username, String password) {
        getModel().login(username, password);
    }

    /**
     * Only re-enables the button, leaving any message to the caller.
     */
    void onLoginFailed() {
        getView().enableLoginButton();
    }

    void onLoginSuccess() {
        getView().goBack3();
    }

    /**
     * The view shows the server message and also re-enables the login button.
     */
    void onError(String msg) {
        getView().showError(msg);
    }

    void cancelLogin() {
        getModel().cancel();
    }
}
