/*
 * Second step of the launcher: start builds an Intent for DetailActivity with the extras
 * project_id and project_title, the keys DetailHostActivity reads back, and starts it from the
 * router's fragment.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import android.content.Intent;

public class DetailStarter {

    final DetailRouter router;

    public DetailStarter(DetailRouter router) {
        this.router = router;
    }

    public void start() {
        Intent intent = new Intent(router.fragment.getContext(), DetailActivity.class);
        intent.putExtra("project_id", router.projectId);
        intent.putExtra("project_title", router.projectTitle);
        router.fragment.startActivity(intent);
    }
}
