/*
 * Second step of the launcher. start builds an Intent for DynamicActivity that carries the project
 * id under project_id, the key DynamicModel.getProjectId reads, and starts it from the launcher's
 * fragment.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import android.content.Intent;

/**
 * 发送Dynamic请求
 */

public class DynamicLaunchRequest {

    final DynamicLauncher launcher;

    public DynamicLaunchRequest(DynamicLauncher launcher) {
        this.launcher = launcher;
    }

    public void start() {
        Intent intent = new Intent(launcher.fragment.getContext(), DynamicActivity.class);
        intent.putExtra("project_id", launcher.projectId);
        launcher.fragment.startActivity(intent);
    }
}
