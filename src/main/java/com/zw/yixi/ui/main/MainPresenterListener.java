/*
 * Refresh callback registered with AppManager; when run, it finishes the activity hosting the main
 * view.
 */
package com.zw.yixi.ui.main;

import com.zw.yixi.user.Callback;

class MainPresenterListener implements Callback {
    final MainPresenter presenter;

    MainPresenterListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void execute() {
        presenter.getView().getHostActivity().finish();
    }
}
