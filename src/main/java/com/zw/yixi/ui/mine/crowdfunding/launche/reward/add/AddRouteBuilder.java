/*
 * Records the starting fragment and the project and picks type 1 for an entity reward or 2 for a
 * love reward. It then returns a launcher that carries these values into the intent.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import android.support.v4.app.Fragment;

public class AddRouteBuilder {
    Fragment activity;
    int projectId;
    int rewardType;

    public AddRouteBuilder(Fragment activity) {
        this.activity = activity;
    }

    public AddLauncher forEntityReward(int projectId) {
        this.projectId = projectId;
        rewardType = 1;
        return new AddLauncher(this);
    }

    public AddLauncher forLoveReward(int projectId) {
        this.projectId = projectId;
        rewardType = 2;
        return new AddLauncher(this);
    }
}
