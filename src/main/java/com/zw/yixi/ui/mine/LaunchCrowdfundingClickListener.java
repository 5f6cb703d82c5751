/*
 * Forwards a tap on the launch-crowdfunding button to the fragment's presenter, which opens that
 * screen or, without a session, the login page.
 */
package com.zw.yixi.ui.mine;

import android.view.View;

class LaunchCrowdfundingClickListener implements View.OnClickListener {

    final MineFragment fragment;

    LaunchCrowdfundingClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MinePresenter presenter = fragment.getPresenter();
        presenter.onLaunchCrowdfundingClick();
    }
}
