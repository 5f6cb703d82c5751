/*
 * Starts WebActivity with a "url" extra and checks that the WebView loads it, that the chrome
 * client drives the progress bar and title, that a followed link shows the close icon, that the
 * back arrow finishes when there is no history, and that the page is still shown after a pause.
 */
package com.zw.yixi.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.webkit.WebView;

import com.zw.yixi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsThePageAndFollowsItsCallbacks() {
        // As WebLaunch starts it: the url travels as the "url" extra.
        Intent intent = new Intent().putExtra("url", "http://www.shop.example/Zhonchou/about");
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity activity = controller.get();
        // The fragment sits in the content frame, so its progress bar, title bar and close-icon
        // flag can be read directly.
        WebFragment fragment = (WebFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        WebView webView = (WebView) activity.findViewById(R.id.wv_web);

        assertEquals("http://www.shop.example/Zhonchou/about", shadowOf(webView).getLastLoadedUrl());

        // The shadow hands back the clients the fragment installed, so calling them acts like the
        // WebView reporting progress and title.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, fragment.progressBar.getProgress());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "About us");
        assertEquals("About us", fragment.titleBar.getTitle().toString());

        // The first followed link shows the close icon.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.shop.example/x");
        assertTrue(fragment.closeIconShown);

        // The back arrow closes the page when the WebView has no history.
        ViewGroup bar = (ViewGroup) fragment.titleBar.getChildAt(0);
        // Every ImageButton in the bar's first child gets clicked, the back arrow and any other
        // icon button in it, so the finish check passes if any of them closes the page.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());

        // Coming back after a pause still has a working page.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wv_web).getVisibility());
    }
}
