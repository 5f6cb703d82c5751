/*
 * Forwards a tap on the exit row to the presenter, which opens MainActivity and then refreshes
 * AppManager.
 */
package com.zw.yixi.ui.mine.settings;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ExitClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getPresenter().exitApp();
    }
}
