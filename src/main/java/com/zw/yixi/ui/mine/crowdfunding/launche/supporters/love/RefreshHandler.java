/*
 * Connects the pull-to-refresh gesture to the presenter. A pull is allowed only at the top of the
 * list, and each started refresh reloads page one.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {
    final SupportersFragment fragment;

    RefreshHandler(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is also allowed before onActivityCreated has set the layout manager, and while
        // the list is empty.
        return fragment.layoutManager == null || fragment.layoutManager.findFirstVisibleItemPosition() == 0
                || fragment.layoutManager.getItemCount() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.getPresenter().loadFirstPage();
    }
}
