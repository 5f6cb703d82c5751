/*
 * Mediates between the registration fragment and its model: it forwards submissions and
 * cancellation to the model and turns each result into a view update.
 */
package com.zw.yixi.ui.mine.user.register;

import com.zw.yixi.ui.base.BasePresenter;

class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {

    void openAgreement() {
        getView().openWebPage("http://service.example/zhonchou/user_agreement");
    }

    boolean passwordsMatch(String origin, String target) {
        return origin.equals(target);
    }

    void submitRegister(String account, String nick, String password) {
        getModel().register(account, nick, password);
    }

    void cancelRequest() {
        getModel().cancelRequest();
    }

    void onRegisterSucceeded() {
        getView().onRegisterSuccess();
    }

    /**
     * Transport failures only re-enable the button, because the subscriber has already passed the
     * throwable to the shared error handler.
     */
    void onRegisterFailed() {
        getView().enableRegisterButton();
    }

    /**
     * Server-side rejections arrive here with the server's message; the view re-enables the button
     * and shows that message.
     */
    void showError(String msg) {
        getView().onRegisterError(msg);
    }
}
