/*
 * Second step of the launcher chain. start() points the builder's intent at WebActivity, stores
 * the url under the "url" extra that WebArgs reads, and starts it from the fragment.
 */
package com.zw.yixi.ui.web;

public class WebLaunch {

    private final WebLauncher launcher;

    public WebLaunch(WebLauncher launcher) {
        this.launcher = launcher;
    }

    public void  start() {
        launcher.intent.setClass(launcher.fragment.getContext(), WebActivity.class);
        launcher.intent.putExtra("url", launcher.url);
        launcher.fragment.startActivity(launcher.intent);
    }
}
