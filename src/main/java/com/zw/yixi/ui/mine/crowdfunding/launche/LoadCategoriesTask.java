package com.zw.yixi.ui.mine.crowdfunding.launche;

/**
 * Runnable that only completes the owner's refreshLayout refresh.
 */
class LoadCategoriesTask implements Runnable {

  final ProjectListFragment owner;

  LoadCategoriesTask(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.refreshLayout.refreshComplete();
  }
}
