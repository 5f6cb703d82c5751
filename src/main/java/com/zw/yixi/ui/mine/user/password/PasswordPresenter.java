/*
 * Connects the password fragment to its model. Submitting shows a loading indicator and sends the
 * logged-in user's id and token with both passwords, and each outcome hides that indicator before
 * showing a toast or running the success handler.
 */
package com.zw.yixi.ui.mine.user.password;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

class PasswordPresenter extends BasePresenter<PasswordView, PasswordModel> {
    boolean passwordsMatch(String origin, String target) {
        return origin.equals(target);
    }

    void submitModify(String origin, String target) {
        getView().showLoading(R.string.modifying_password);
        getModel().modifyPassword(UserSession.getUser().getId(), UserSession.getToken(), origin, target);
    }

    void showError(String msg) {
        getView().hideLoading();
        getView().showToast5(msg);
    }

    void hideLoading(){
        getView().hideLoading();
    }

    void onModifySuccess() {
        getView().hideLoading();
        getView().onPasswordModified();
    }

    @Override
    public void onPause() {
        // Leaving the screen cancels any request in flight; the model hides loading only if a
        // request was still running.
        getModel().cancelRequest();
    }
}
