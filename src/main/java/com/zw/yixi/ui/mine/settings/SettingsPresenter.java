/*
 * Drives the settings screen by routing user actions from SettingsFragment to SettingsModel and
 * sending model results back to the fragment. Long-running work, clearing the cache and checking
 * for updates, shows a loading indicator first, and model callbacks end it through showCacheSize,
 * onCacheCleared or onUpdateFailed.
 */
package com.zw.yixi.ui.mine.settings;

import android.content.Context;

import com.zw.yixi.R;
import com.zw.yixi.user.AppManager;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.entity.Version;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.util.FileUtils;
import com.zw.yixi.util.VersionChecker;

class SettingsPresenter extends BasePresenter<SettingsFragment, SettingsModel> {
    /**
     * Runs on every resume: account rows are hidden when no token exists, and the cache row keeps
     * its placeholder when the measured size is 0.
     */
    @Override protected void onResume() {
        if(!UserSession.hasToken()) {
            getView().hideAccountOptions();
        }

        Context context = getView().getContext().getApplicationContext();
        if(getModel().hasCache(context)) {
            String size = FileUtils.formatSize(getModel().getCacheSize(context));
            getView().setCacheSizeText(size);
        }
    }

    @Override public void onPause() {
        // Leaving the screen cancels a running update check; the model then hides loading through
        // onUpdateFailed.
        getModel().stopUpdateCheck();
    }

    void clearCache(Context context) {
        // With no cache, neither loading nor clearing starts, so there is no loader to hide.
        if(getModel().hasCache(context)) {
            getView().showLoading(R.string.clearing_cache);
            getModel().clearCache(context);
        }
    }

    /**
     * 打开关于我们页面
     */
    void openAboutUs() {
        getView().openAboutUs();
    }

    void logout() {
        getModel().resetUpdateState();
        getView().hideAccountOptions();
    }

    void exitApp() {
        getView().startMainActivity();
        AppManager.refresh();
    }

    void showCacheSize(long size) {
        String cacheSize = FileUtils.formatSize(size);
        getView().setCacheSizeText(cacheSize);
        getView().hideLoading();
    }

    void onModifyPassword() {
        getView().openPasswordPage();
    }

    void checkUpdate() {
        // Loading is shown on every tap, but the model starts no second request while
        // checkingUpdate is true.
        getView().showLoading(R.string.checking_update);
        getModel().startUpdateCheck();
    }

    void openFeedback() {
        getView().openFeedbackPage();
    }

    void showMessage(String message) {
        getView().showToast(message);
    }

    void onCacheCleared() {
        getView().hideLoading();
    }

    void onUpdateFailed() {
        getView().hideLoading();
    }

    void handleVersion(Version version) {
        if(VersionChecker.isNewerThanInstalled(getView().getContext(), version.getVersion())) {
            getView().showUpgradeDialog(version);
        }else {
            getView().showToast(R.string.currently_is_the_latest_version);
        }
    }
}
