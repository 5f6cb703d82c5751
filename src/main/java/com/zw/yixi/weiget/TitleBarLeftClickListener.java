/*
 * On click, calls onLeftClick on the title bar's titleBarListener when one is set; with no
 * listener set, the click does nothing.
 */
package com.zw.yixi.weiget;

import android.view.View;

/**
 *
 * 标题栏左侧被点击时响应的监听器。
 */
class TitleBarLeftClickListener implements View.OnClickListener {
    final TitleBar titleBar;
    TitleBarLeftClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }
    @Override
    public void onClick(View v) {
        if (titleBar.titleBarListener != null) {
            titleBar.titleBarListener.onLeftClick();
        }
    }
}
