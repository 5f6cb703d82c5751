/*
 * Pull-to-refresh callbacks for SupportFragment's PtrFrameLayout: a pull is allowed only at the
 * top of the list, and it starts a full reload through the presenter.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final SupportFragment view;

    PullRefreshHandler(SupportFragment view) {
        this.view = view;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return view.layoutManager == null
                || view.layoutManager.findFirstVisibleItemPosition() == 0
                || view.layoutManager.getItemCount() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        view.getPresenter().refreshSupports();
    }
}
