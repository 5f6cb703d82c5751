/*
 * Coordinates the main screen. Each resume registers the refresh callback with AppManager and
 * starts an update check, and each pause cancels the check. A version returned by the check is
 * offered to the user only when VersionChecker finds it newer than the installed app.
 */
package com.zw.yixi.ui.main;

import com.zw.yixi.entity.Version;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.AppManager;
import com.zw.yixi.user.Callback;
import com.zw.yixi.util.VersionChecker;

/**
 * Presenter
 */
class MainPresenter extends BasePresenter<MainFragment, MainModel> {
    private Callback listener = new MainPresenterListener(this);

    @Override
    protected void onResume() {
        AppManager.setRefreshCallback(listener);
        getModel().checkUpdate();
    }

    @Override
    public void onPause() {
        getModel().cancelUpdateCheck();
    }

    void handleVersion(Version version) {
        final boolean isNew = VersionChecker.isNewerThanInstalled(getView().getActivity(), version.getVersion());
        if (isNew) {
            getView().showUpgradeDialog(version);
        }
    }
}
