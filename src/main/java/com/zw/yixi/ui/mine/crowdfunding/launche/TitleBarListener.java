/*
 * Handles the project list's title bar: the left button goes back through the host activity, and
 * the right one opens AddActivity.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.ui.mine.crowdfunding.launche.add.AddActivity;
import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarListener extends TitleBarCallback {

  final ProjectListFragment owner;

  TitleBarListener(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onLeftClick() {
    owner.getHostActivity().onBackPressed();
  }

  @Override
  public void onRightClick() {
    owner.navigateTo(AddActivity.class);
  }
}
