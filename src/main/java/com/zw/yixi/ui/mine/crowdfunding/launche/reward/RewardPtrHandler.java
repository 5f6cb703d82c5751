/*
 * Connects the pull-to-refresh layout to the reward list: a pull is allowed only when the list is
 * at its top, and starting one asks the presenter to reload from page 1.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RewardPtrHandler implements PtrHandler {
    final RewardFragment fragment;

    RewardPtrHandler(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) for an empty list, so
        // the item-count check still lets an empty screen be pulled; a null manager before setup
        // also allows it.
        return fragment.layoutManager == null || fragment.layoutManager.findFirstVisibleItemPosition() == 0
                || fragment.layoutManager.getItemCount() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.getPresenter().refreshRewards();
    }
}
