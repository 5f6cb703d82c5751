/*
 * Connects the pull-to-refresh layout to the presenter's first-page load.
 */
package com.zw.yixi.ui.mine.refund;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefundRefreshHandler implements PtrHandler {

    final RefundFragment fragment;

    RefundRefreshHandler(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout,
                     View view, View otherView) {
        // A pull is allowed only at the very top: the first visible position must be 0 and, when
        // rows exist, the first child's top must be 0. An empty list passes on the position check
        // alone.
        return !(fragment.listView.getFirstVisiblePosition() != 0) &&
                (fragment.refunds.size() == 0 ||
                fragment.listView.getChildAt(0).getTop() == 0);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.getPresenter().refreshFirstPage();
    }

}
