/*
 * Makes the title bar's left button act like the back key by calling the host activity's
 * onBackPressed.
 */
package com.zw.yixi.ui.mine.settings;

import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarBackListener extends TitleBarCallback {
    final SettingsFragment fragment;

    TitleBarBackListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onLeftClick() {
        fragment.getHostActivity().onBackPressed();
    }
}
