/*
 * Opens the update page from a fragment. withProjectId stores the id here and returns a request
 * that reads both fields when started.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import android.support.v4.app.Fragment;

/**
 * 启动Dynamic
 */

public class DynamicLauncher {

    Fragment fragment;
    /**
     * Stays 0 until withProjectId is called.
     */
    int projectId;

    public DynamicLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    public DynamicLaunchRequest withProjectId(int projectId) {
        this.projectId = projectId;
        return new DynamicLaunchRequest(this);
    }
}
