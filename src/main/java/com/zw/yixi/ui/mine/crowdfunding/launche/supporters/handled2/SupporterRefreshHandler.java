/*
 * Lets the pull layout start a refresh only when the list is at its top or empty, and forwards the
 * refresh to the presenter.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class SupporterRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {

    final HandledSupportersFragment fragment;

    SupporterRefreshHandler(HandledSupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // True before onActivityCreated sets the manager, when the first visible row is position
        // 0, or when the list has no rows.
        return fragment.layoutManager == null || fragment.layoutManager.findFirstVisibleItemPosition() == 0
                || fragment.layoutManager.getItemCount() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.getPresenter().onRefresh();
    }
}
