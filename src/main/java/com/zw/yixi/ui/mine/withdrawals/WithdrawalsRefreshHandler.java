/*
 * Connects pull-to-refresh to the presenter. A pull is allowed only when the list sits fully at
 * the top and the fragment is visible to the user. A refresh that starts loads page 1.
 */
package com.zw.yixi.ui.mine.withdrawals;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class WithdrawalsRefreshHandler implements PtrHandler {

    final WithdrawalsFragment fragment;

    WithdrawalsRefreshHandler(WithdrawalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Position 0 is the header row, and a top of 0 or more means it is not partly scrolled
        // off. With no records the child check is skipped.
        return fragment.listView.getFirstVisiblePosition() == 0 &&
                (fragment.recordList.size() == 0 || fragment.listView.getChildAt(0).getTop() >= 0) && fragment.getUserVisibleHint();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.getPresenter().loadFirstPage();
    }
}
