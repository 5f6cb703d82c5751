/*
 * Handles the title bar's left button. It steps back through the WebView's history while there is
 * any; otherwise it acts like the system back key on the host activity.
 */
package com.zw.yixi.ui.web;

import com.zw.yixi.weiget.TitleBarCallback;

class WebNavListener extends TitleBarCallback {

    final WebFragment fragment;

    WebNavListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        } else {
            fragment.getHostActivity().onBackPressed();
        }
    }
}
