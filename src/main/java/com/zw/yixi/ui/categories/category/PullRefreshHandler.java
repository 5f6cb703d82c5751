/*
 * Connects pull-to-refresh to the page's controller: a pull starts a page-1 refresh, allowed only
 * under the conditions checked below.
 */
package com.zw.yixi.ui.categories.category;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final CrowdfundingFragment fragment;

    PullRefreshHandler(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    // Pull-to-refresh only when the list is scrolled to its top
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // An empty list skips the getChildAt(0) read, and a page whose user-visible hint is false
        // cannot be pulled.
        return fragment.listView.getFirstVisiblePosition() == 0
          && (fragment.items.size() == 0 || fragment.listView.getChildAt(0).getTop() >= 0)
          && fragment.getUserVisibleHint();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.getPresenter().startRefresh();
    }
}
