package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Decides when pull-to-refresh may start and hands the refresh to the presenter.
 */
class ListRefreshHandler implements PtrHandler {

  final ProjectListFragment owner;

  ListRefreshHandler(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Refresh is allowed when there is no layout manager yet, or when either its first visible
    // position or its item count is 0.
    return owner.layoutManager == null ||
      owner.layoutManager.findFirstVisibleItemPosition() == 0
      || owner.layoutManager.getItemCount() == 0;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    (owner.getPresenter()).refresh();
  }
}
