package com.zw.yixi.ui.crowdfunding.support;

import android.support.v4.app.Fragment;

public class SupportBuilder {
    Fragment fragment;
    int projectId;
    CharSequence title;

    public SupportBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a starter, so title and start can only be reached after a project id is set.
     */
    public SupportStarter setProjectId(int id) {
        projectId = id;
        return new SupportStarter(this);
    }
}
