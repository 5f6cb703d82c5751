/*
 * Decides whether a pull may start a refresh and sends started refreshes to the controller.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class CardsRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {

    final CardsView view;

    CardsRefreshHandler(CardsView view) {
        this.view = view;
    }

    @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only at the very top, meaning the first row is visible and its top is
        // not above the list edge, or there are no cards, and only while the fragment is visible
        // to the user; the empty check comes before getChildAt(0).
        return view.listView.getFirstVisiblePosition() == 0
            && (view.cards.size() == 0
            || (view.listView.getChildAt(0).getTop() >= 0))
            && view.getUserVisibleHint();
    }

    @Override public void onRefreshBegin(PtrFrameLayout frame) {
        view.getPresenter().onRefresh();
    }
}
