/*
 * Forwards a tap on a row's manage view to the holder's manageListener with the bound project's
 * id; nothing happens while no listener is set.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.view.View;

class ManageClickListener implements View.OnClickListener {

  final ProjectViewHolder holder;

  ManageClickListener(ProjectViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (holder.manageListener != null) {
      holder.manageListener.onManageClick(holder.project.getId());
    }
  }
}
