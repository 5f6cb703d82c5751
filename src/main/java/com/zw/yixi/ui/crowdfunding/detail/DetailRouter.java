/*
 * First step of a fluent launcher: it keeps the calling fragment, and withProject records the
 * project, then returns a DetailStarter that reads these fields.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import android.support.v4.app.Fragment;

public class DetailRouter {

    Fragment fragment;

    int projectId;

    String projectTitle;

    public DetailRouter(Fragment fragment) {
        this.fragment = fragment;
    }

    public DetailStarter withProject(int projectId, String title) {
        this.projectId = projectId;
        this.projectTitle = title;
        return new DetailStarter(this);
    }
}
