package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks the presenter for the next page while the user scrolls down the list.
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

  final ProjectListFragment owner;

  LoadMoreScrollListener(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // The presenter decides whether another page exists; without it, scrolling asks for nothing.
    if ((owner.getPresenter()).canLoadMore()) {
      // Near the bottom of the list
      LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
      // Only downward scrolls (dy > 0) qualify, with a margin of 3 rows, so upward scrolls
      // never load.
      if (lm.findLastVisibleItemPosition() >= lm.getItemCount() - 3 && dy > 0) {
        (owner.getPresenter()).loadMore();
      }
    }
  }
}
