package com.zw.yixi.ui.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PtrRefreshHandler implements PtrHandler {
    final CrowdfundingFragment fragment;

    PtrRefreshHandler(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true while the layout manager is not yet set, and otherwise when the first visible item is
     * the first one or the list is empty.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return fragment.layoutManager == null || fragment.layoutManager.findFirstVisibleItemPosition() == 0 || fragment.layoutManager.getItemCount() == 0;
    }

    /**
     * Starts a refresh through the presenter.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.getPresenter().refresh();
    }
}
