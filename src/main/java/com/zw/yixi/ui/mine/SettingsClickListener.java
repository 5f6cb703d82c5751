/*
 * Forwards a tap on the settings button to the presenter, which always opens settings, with no
 * session check.
 */
package com.zw.yixi.ui.mine;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {

    final MineFragment fragment;

    SettingsClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MinePresenter presenter = fragment.getPresenter();
        presenter.onSettingsClick();
    }
}
