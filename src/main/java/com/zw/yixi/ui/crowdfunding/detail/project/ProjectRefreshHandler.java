/*
 * Lets the pull-to-refresh layout start a refresh only when the scroll view is at its top and the
 * fragment's user-visible hint is true, then asks the presenter to refresh.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ProjectRefreshHandler implements PtrHandler {
    final ProjectFragment fragment;

    ProjectRefreshHandler(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return fragment.scrollView.getScrollY() == 0 && fragment.getUserVisibleHint();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.getPresenter().onRefresh();
    }
}
