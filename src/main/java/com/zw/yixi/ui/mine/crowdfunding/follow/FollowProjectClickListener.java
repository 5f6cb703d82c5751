/*
 * Opens the detail screen for a tapped followed project, handing its event id and title to a
 * router started from the fragment.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import com.zw.yixi.ui.crowdfunding.detail.DetailRouter;

/**
 * 关注项目被点击监听器
 */
class FollowProjectClickListener implements FollowProjectClickCallback {
    final FollowFragment fragment;

    FollowProjectClickListener(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProjectClick(Project project) {
        new DetailRouter(fragment)
                .withProject(project.getEventId(), project.getTitle())
                .start();
    }
}
