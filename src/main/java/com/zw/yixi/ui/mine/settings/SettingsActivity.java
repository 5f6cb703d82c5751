/*
 * Hosts the settings screen by supplying BaseMvpActivity with a new SettingsModel,
 * SettingsPresenter and SettingsFragment from its factory methods.
 */
package com.zw.yixi.ui.mine.settings;

import com.zw.yixi.ui.base.BaseMvpActivity;

public class SettingsActivity extends BaseMvpActivity {
    @Override protected SettingsModel createModel() {
        return new SettingsModel();
    }

    @Override protected SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override protected SettingsFragment createView() {
        return new SettingsFragment();
    }
}
