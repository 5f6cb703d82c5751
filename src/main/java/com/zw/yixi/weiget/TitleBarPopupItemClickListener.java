/*
 * Handles a tap in the title bar's menu popup. It closes the popup first, then reports
 * titleBar.menus[position] and its position to menuItemClickListener if one is set, so list
 * positions must index menus directly.
 */
package com.zw.yixi.weiget;

import android.view.View;
import android.widget.AdapterView;

class TitleBarPopupItemClickListener implements AdapterView.OnItemClickListener {
    final TitleBar titleBar;
    TitleBarPopupItemClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        titleBar.menuPopup.dismiss();
        if (titleBar.menuItemClickListener != null) {
            titleBar.menuItemClickListener.onItemClick(titleBar.menus[position], position);
        }
    }
}
