/*
 * Forwards a tap on the logout row to the presenter, which ends the user session and hides the
 * account rows.
 */
package com.zw.yixi.ui.mine.settings;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    LogoutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getPresenter().logout();
    }
}
