package com.zw.yixi.ui.mine.crowdfunding.launche;

/**
 * Runnable that only starts the owner's refreshLayout refreshing.
 */
class CancelCategoriesTask implements Runnable {

  final ProjectListFragment owner;

  CancelCategoriesTask(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.refreshLayout.autoRefresh();
  }
}
