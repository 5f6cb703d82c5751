/*
 * Decides what each personal-center action does. Every action except settings first checks for a
 * session token and sends the user to the login page without one. While the screen is resumed, a
 * session listener stays registered so that login changes, logout and expiry update the fragment's
 * header. onResume and onPause are paired, adding and removing that one listener.
 */
package com.zw.yixi.ui.mine;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.SessionListener;
import com.zw.yixi.user.UserSession;

/**
 * 个人中心
 */

public class MinePresenter extends BasePresenter<MineFragment, MineModel> {

    /**
     * Kept in a field so that the very same instance is added in onResume and removed in onPause.
     */
    private SessionListener callback = new MineUserCallback(this);

    /**
     * Fills the header before subscribing, logged out too (a logout on another screen is not heard
     * while paused); listener events then keep it current while resumed.
     */
    @Override
    protected void onResume() {
        if (isLoggedIn())
            getView().showUser(UserSession.getUser());
        else getView().showLoggedOut();
        UserSession.addListener(callback);
    }

    @Override
    public void onPause() {
        // Removing the listener here means that session events arriving while the screen is paused
        // never reach the fragment.
        UserSession.removeListener(callback);
    }

    /**
     * Header taps open user info only with a session; settings, below, is the one action that
     * skips this check.
     */
    void onUserInfoClick() {
        if (isLoggedIn())
            getView().openUserInfo();
        else getView().showLoginPage();
    }

    void onSettingsClick() {
        getView().openSettings();
    }

    void onLaunchCrowdfundingClick() {
        if (isLoggedIn()) {
            getView().openLaunchCrowdfunding();
        } else {
            getView().showLoginPage();
        }
    }

    void onSupportCrowdfundingClick() {
        if (isLoggedIn()) {
            getView().openSupportCrowdfunding();
        } else {
            getView().showLoginPage();
        }
    }

    void onFollowCrowdfundingClick() {
        if (isLoggedIn()) {
            getView().openFollowCrowdfunding();
        } else {
            getView().showLoginPage();
        }
    }

    void onMyAddressClick() {
        if (isLoggedIn()) {
            getView().openMyAddress();
        } else {
            getView().showLoginPage();
        }
    }

    void onRefundClick() {
        if (isLoggedIn()) {
            getView().openRefund();
        } else {
            getView().showLoginPage();
        }
    }

    void onWithdrawalsClick() {
        if (isLoggedIn()) {
            getView().openWithdrawals();
        } else {
            getView().showLoginPage();
        }
    }

    /**
     * Login state is judged only by whether a session token is present.
     */
    private boolean isLoggedIn() {
        return UserSession.hasToken();
    }
}
