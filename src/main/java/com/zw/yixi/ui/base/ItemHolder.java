/*
 * Row holder base for BaseListAdapter. bindItem records the current item and position and then
 * calls the subclass's bindData. The click listener reads those recorded fields when a click
 * happens.
 */
package com.zw.yixi.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class ItemHolder<T> {

  private Context context;
  private View itemView;
  T item;
  int position;
  OnItemClickListener listener;

  public ItemHolder(View itemView) {
    this.itemView = itemView;
    context = itemView.getContext();
  }

  public View getItemView() {
    return itemView;
  }

  void bindItem(Fragment fragment, T item, int position) {
    this.item = item;
    this.position = position;
    bindData(fragment, item);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
    // The lambda reads item and position at click time, so a click after the row is rebound
    // reports the new item. It calls the listener passed in here.
    itemView.setOnClickListener(v -> listener.onItemClick(position, item));
  }

  protected String getString(int res) {
    return context.getString(res);
  }

  protected int getColor(int res) {
    return context.getResources().getColor(res);
  }

  protected Drawable getDrawable(int id) {
    return context.getResources().getDrawable(id);
  }

  protected abstract void bindData(Fragment fragment, T item);
}
