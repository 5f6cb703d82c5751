/*
 * Starts RewardActivity from the builder's fragment and passes the project id as an intent extra.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import android.content.Intent;

public class RewardLauncher {
    final RewardLaunchBuilder builder;

    public RewardLauncher(RewardLaunchBuilder builder) {
        this.builder = builder;
    }

    public void start() {
        Intent intent = new Intent(builder.fragment.getContext(), RewardActivity.class);
        // RewardModel.ensureProjectId reads this same key with a default of 0, which the model
        // treats as no project, so the two keys must stay in step.
        intent.putExtra("project_id", builder.projectId);
        builder.fragment.startActivity(intent);
    }
}
