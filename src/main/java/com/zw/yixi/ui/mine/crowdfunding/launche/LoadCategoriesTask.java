package com.zw.yixi.ui.mine.crowdfunding.launche;

/**
 * Runnable that only calls c() on the owner's refreshLayout.
 */
class LoadCategoriesTask implements Runnable {

  final ProjectListFragment owner;

  LoadCategoriesTask(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.refreshLayout.c();
  }
}
