package com.zw.yixi.ui.mine.crowdfunding.launche;

/**
 * Runnable that only calls d() on the owner's refreshLayout.
 */
class CancelCategoriesTask implements Runnable {

  final ProjectListFragment owner;

  CancelCategoriesTask(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.refreshLayout.d();
  }
}
