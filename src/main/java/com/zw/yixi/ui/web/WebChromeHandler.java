/*
 * Copies page-load progress and the page title from the WebView into the fragment's progress bar
 * and title bar. It reaches those widgets through the package-private fields of the fragment it
 * was built with.
 */
package com.zw.yixi.ui.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeHandler extends WebChromeClient {

    final WebFragment fragment;

    WebChromeHandler(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any value below 100 shows the bar if it is gone and then sets the value; reaching 100
        // hides it.
        if (newProgress != 100) {
            if (fragment.progressBar.getVisibility() == View.GONE) {
                fragment.progressBar.show();
            }
            fragment.progressBar.setProgress(newProgress);
        } else {
            fragment.progressBar.hide();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        fragment.titleBar.setTitle(title);
    }
}
