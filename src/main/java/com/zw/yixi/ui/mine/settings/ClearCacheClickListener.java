/*
 * Forwards a tap on the clear-cache row to the presenter, handing it the application context
 * rather than the fragment's activity.
 */
package com.zw.yixi.ui.mine.settings;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ClearCacheClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getPresenter().clearCache(fragment.getContext().getApplicationContext());
    }
}
