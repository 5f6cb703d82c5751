/*
 * Drives the nickname screen. On resume it shows the session name and resends any update still
 * pending. On save it closes the screen for an unchanged name or submits the new one.
 * pendingNickname is set when a request starts and cleared on success or on a reported error,
 * while onPause cancels the request in flight.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import android.text.Editable;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

class NicknamePresenter extends BasePresenter<NicknameView, NicknameModel> {

    /**
     * The name shown at the last resume, compared against the field to detect an unchanged save.
     */
    private String savedNickname;

    /**
     * The name of an update request that has not yet returned, or null.
     */
    private String pendingNickname;

    @Override
    protected void onResume() {
        if (isLoggedIn()) {
            savedNickname = UserSession.getUser().getName();
            getView().setNickname(savedNickname);
        } else {
            getView().onReady();
        }
        // onPause cancels the request, so a name still pending here is submitted again after the
        // screen resumes.
        if (pendingNickname != null && isLoggedIn()) {
            getModel().submit(UserSession.getUser().getId(), UserSession.getToken(), pendingNickname);
        }
    }

    private boolean isLoggedIn() {
        return UserSession.hasToken();
    }

    void onSave(Editable editable) {

        // An empty field never reaches the network; the prompt shown instead also re-enables the
        // save menu.
        if (editable.length() > 0) {

            String nickname = editable.toString();

            // Example: with "Ann" saved and "Ann" typed, the screen closes without any request
            // being sent.
            if (nickname.equals(savedNickname)) {
                getView().getHostActivity().onBackPressed();
            } else {
                pendingNickname = nickname;
                getModel().submit(UserSession.getUser().getId(), UserSession.getToken(), nickname);
            }

        } else {
            getView().showEmptyPrompt();
        }
    }

    void onSaved() {
        pendingNickname = null;
        getView().goBack2();
    }

    @Override
    public void onPause() {
        getModel().cancel();
    }

    void showError(String msg) {
        pendingNickname = null;
        getView().showError(msg);
    }
}
