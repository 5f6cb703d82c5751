/*
 * Decides where the launcher goes. Two seconds after scheduling, the posted LaunchRunnable calls
 * navigate. navigate opens the guide when AppManager reports a version update, and the main screen
 * otherwise.
 */
package com.zw.yixi.ui.launcher;

import android.os.Handler;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.AppManager;

/**
 * Presenter
 */
class LauncherPresenter extends BasePresenter<LauncherFragment, LauncherModel> {
    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates the
     * presenter, so the delayed navigation runs on that thread.
     */
    private Handler handler = new Handler();

    void scheduleNavigation() {
        handler.postDelayed(new LaunchRunnable(this), 2000);
    }

    final void navigate() {
        //检查是否app更新
        if (AppManager.checkVersionUpdated()) {
            getView().openGuide();
        } else {
            getView().openMain();
        }
    }

    void cancelNavigation() {
        // A null token removes every pending post on this handler, including the scheduled
        // LaunchRunnable.
        handler.removeCallbacksAndMessages(null);
    }
}
