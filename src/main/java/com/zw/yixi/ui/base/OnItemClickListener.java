/*
 * Callback that receives the clicked row's position and item, as ItemHolder passes them.
 */
package com.zw.yixi.ui.base;

public interface OnItemClickListener<T> {

  void onItemClick(int position, T item);
}
