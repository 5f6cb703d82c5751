/*
 * Starts the supporters activity from the navigator's fragment, putting the project id under the
 * "project_id" extra that SupportersParams reads back.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import android.content.Intent;

public class SupportersLaunchRequest {

    final SupportersNavigator navigator;

    public SupportersLaunchRequest(SupportersNavigator navigator) {
        this.navigator = navigator;
    }

    public void start(){
        // The fragment must be attached, because its context builds the intent.
        Intent intent = new Intent(navigator.fragment.getContext(), SupportersActivity.class);
        intent.putExtra("project_id",navigator.projectId);
        navigator.fragment.startActivity(intent);
    }
}
