/*
 * Forwards a tap on the about-us row to the presenter of the settings fragment it was built with.
 */
package com.zw.yixi.ui.mine.settings;

import android.view.View;

class AboutUsClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    AboutUsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getPresenter().openAboutUs();
    }
}
