/*
 * Shows a web page in a WebView, with a title bar and a load progress bar. onCreateView looks up
 * the three views, and onActivityCreated then wires them up: the back button goes to
 * WebNavListener, navigation to WebPageClient, and progress and title updates to WebChromeHandler.
 * Those helpers read and write this fragment's package-private fields directly. The WebView's
 * pause and resume follow the fragment lifecycle, and loadUrl is the call the presenter uses to
 * show a page.
 */
package com.zw.yixi.ui.web;

import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.weiget.TitleBar;

public class WebFragment extends BaseMvpFragment<WebPresenter> {

    TitleBar titleBar;
    WebView webView;
    ContentLoadingProgressBar progressBar;
    boolean closeIconShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.web_view, container, false);
        titleBar = (TitleBar) root.findViewById(R.id.titlebar);
        webView = (WebView) root.findViewById(R.id.wv_web);
        progressBar = (ContentLoadingProgressBar) root.findViewById(R.id.pb_web_progress);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This placeholder stays until WebChromeHandler receives the page's real title.
        titleBar.setTitle(R.string.loading);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new WebNavListener(this));

        // JavaScript is enabled before the clients are attached, and all of it happens before any
        // loadUrl call can arrive.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebChromeHandler(this));
    }

    @Override
    public void onResume() {
        // The WebView resumes before super.onResume and pauses after super.onPause, so it is
        // active for whatever the base class does in between.
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroyed with the view, so the page still works after a pause.
        if (webView != null) {
            webView.destroy();
            // Clearing the field means a second onDestroyView skips destroy, because of the null
            // check above.
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Only valid between onCreateView and onDestroyView(), while webView is non-null.
     */
    void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
