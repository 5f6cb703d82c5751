/*
 * First step of the launcher chain: it holds the calling fragment and a fresh Intent. withUrl
 * records the address and hands this shared state to a WebLaunch that starts the screen.
 */
package com.zw.yixi.ui.web;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class WebLauncher {

    Fragment fragment;
    Intent intent;
    String url;

    public WebLauncher(Fragment fragment) {
        intent = new Intent();
        this.fragment = fragment;
    }

    public WebLaunch withUrl(String url) {
        this.url = url;
        return new WebLaunch(this);
    }
}
