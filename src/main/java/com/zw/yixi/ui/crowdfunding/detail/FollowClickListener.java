/*
 * Forwards a tap on the follow button to the project tab's presenter through onSupportClick.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

    final DetailFragment fragment;

    FollowClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.projectPresenter.onSupportClick();
    }
}
