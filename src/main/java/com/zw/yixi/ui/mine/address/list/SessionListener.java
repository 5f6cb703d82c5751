/*
 * Reloads the list through loadUser whenever the session hub reports a change; ListPresenter
 * registers it on resume.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.user.Listener;

class SessionListener implements Listener {
    final ListPresenter presenter;

    SessionListener(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged() {
        presenter.loadUser();
    }
}
