package com.zw.yixi.ui.mine.crowdfunding.launche;

/**
 * Runnable that only completes the owner's refreshLayout refresh.
 */
class RefreshCompleteTask implements Runnable {

  final ProjectListFragment owner;

  RefreshCompleteTask(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.refreshLayout.refreshComplete();
  }
}
