/*
 * Forwards a tap on the change-password row to the presenter, which opens the password screen
 * through the fragment.
 */
package com.zw.yixi.ui.mine.settings;

import android.view.View;

class ModifyPasswordClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ModifyPasswordClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getPresenter().onModifyPassword();
    }
}
