/*
 * Launcher screen host that only returns fresh presenter, fragment view and model instances from
 * the base activity's factory methods.
 */
package com.zw.yixi.ui.launcher;

import com.zw.yixi.ui.base.BaseMvpActivity;

public class LauncherActivity extends BaseMvpActivity {
    @Override
    protected LauncherPresenter createPresenter() {
        return new LauncherPresenter();
    }

    @Override
    protected LauncherFragment createView() {
        return new LauncherFragment();
    }

    @Override
    protected LauncherModel createModel() {
        return new LauncherModel();
    }
}
