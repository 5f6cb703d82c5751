/*
 * The first time the page navigates to another URL, this client swaps the title bar's nav icon for
 * a close icon. It uses the fragment's closeIconShown flag so the swap happens only once per
 * fragment.
 */
package com.zw.yixi.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zw.yixi.R;

class WebPageClient extends WebViewClient {

    final WebFragment fragment;

    WebPageClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!fragment.closeIconShown) {
            fragment.closeIconShown = true;
            fragment.titleBar.setNavIcon(fragment.getResources().getDrawable(R.drawable.ic_close));
        }
        // The default returns false, so the WebView itself loads the new URL.
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
