/*
 * Does nothing without a titleBarListener. With one set, a bar with no menus calls onRightClick;
 * otherwise the menu popup is prepared, shown, and then has its list configured, in that order.
 */
package com.zw.yixi.weiget;

import android.view.View;

/**
 *
 * 标题栏右侧被点击时响应的监听器，有菜单时弹出菜单。
 */
class TitleBarRightClickListener implements View.OnClickListener {
    final TitleBar titleBar;
    TitleBarRightClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }
    @Override
    public void onClick(View v) {
        if (titleBar.titleBarListener != null) {
            if (titleBar.menus == null) {
                titleBar.titleBarListener.onRightClick();
            } else {
                titleBar.showMenuPopup();
                titleBar.menuPopup.show();
                titleBar.configureMenuList();
            }
        }
    }
}
