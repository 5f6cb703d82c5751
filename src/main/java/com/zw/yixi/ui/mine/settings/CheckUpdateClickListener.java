/*
 * Forwards a tap on the check-update row to the presenter, which shows loading and starts the
 * update request.
 */
package com.zw.yixi.ui.mine.settings;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    CheckUpdateClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getPresenter().checkUpdate();
    }
}
