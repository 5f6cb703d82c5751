package com.zw.yixi.ui.mine.crowdfunding.launche;

/**
 * Runnable that only starts the owner's refreshLayout refreshing.
 */
class AutoRefreshTask implements Runnable {

  final ProjectListFragment owner;

  AutoRefreshTask(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.refreshLayout.autoRefresh();
  }
}
