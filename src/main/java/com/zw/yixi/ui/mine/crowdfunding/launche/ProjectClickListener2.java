/*
 * Turns a tap on a whole list row into onProjectClick with the bound project's id and title; taps
 * are dropped while clickListener is null.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.view.View;

class ProjectClickListener2 implements View.OnClickListener {

  final ProjectViewHolder holder;

  ProjectClickListener2(ProjectViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (holder.clickListener != null) {
      holder.clickListener.onProjectClick(holder.project.getId(),
        holder.project.getTitle());
    }
  }
}
