/*
 * Deferred task that, when run, tells the launcher presenter to move on to the next screen.
 */
package com.zw.yixi.ui.launcher;

class LaunchRunnable implements Runnable {
    final LauncherPresenter presenter;

    LaunchRunnable(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.navigate();
    }
}
