/*
 * Lets other screens open the reward screen: the fragment is kept for the later startActivity
 * call, and withProjectId records the id and passes this builder to a RewardLauncher whose start
 * reads both fields.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import android.support.v4.app.Fragment;

public class RewardLaunchBuilder {
    Fragment fragment;
    int projectId;

    public RewardLaunchBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public RewardLauncher withProjectId(int projectId) {
        this.projectId = projectId;
        return new RewardLauncher(this);
    }

}
