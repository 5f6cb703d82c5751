/*
 * Pull-to-refresh handler. A pull is allowed only when the list is at its top, empty or not yet
 * set up. An accepted pull asks the presenter for the first page again.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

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
        // A null layout manager means onActivityCreated has not yet wired the list.
        return fragment.layoutManager == null || fragment.layoutManager.findFirstVisibleItemPosition() == 0
                || fragment.layoutManager.getItemCount() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.getPresenter().requestFirstPage();
    }
}
