/*
 * Entry point for opening the supporters screen: construct it with the calling fragment, call
 * forProject, then call start on the returned request.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import android.support.v4.app.Fragment;

public class SupportersNavigator {

    Fragment fragment;

    int projectId;

    public SupportersNavigator(Fragment fragment) {
        this.fragment = fragment;
    }

    public SupportersLaunchRequest forProject(int projectId) {
        // The id is stored on this shared navigator and read only when start runs. A later
        // forProject call therefore changes what an earlier request sends.
        this.projectId = projectId;
        return new SupportersLaunchRequest(this);
    }
}
