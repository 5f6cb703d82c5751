/*
 * Starts AddActivity from the builder's fragment, passing the reward type and project id as the
 * "reward_type" and "project_id" extras that AddModel reads back.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import android.content.Intent;

public class AddLauncher {
    final AddRouteBuilder builder;

    public AddLauncher(AddRouteBuilder builder) {
        this.builder = builder;
    }

    public void launch() {
        Intent intent = new Intent(builder.activity.getContext(), AddActivity.class);
        intent.putExtra("reward_type", builder.rewardType);
        intent.putExtra("project_id", builder.projectId);
        builder.activity.startActivity(intent);
    }
}
