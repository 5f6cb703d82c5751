/*
 * ListView adapter base over an ArrayList. getView creates a holder only when no recycled row is
 * passed in, and it stores that holder as the row's tag. On every call it rebinds the holder to
 * the item at that position and reattaches the click listener. Subclasses supply
 * onCreateViewHolder and may override onBindViewHolder.
 */
package com.zw.yixi.ui.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<VH extends ItemHolder, T> extends BaseAdapter {

  private OnItemClickListener<T> listener;
  private Fragment fragment;
  private ArrayList<T> items;

  public BaseListAdapter(Fragment fragment, ArrayList<T> items) {
    this.fragment = fragment;
    this.items = items;
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public T getItem(int position) {
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    // The position doubles as the id, so ids change when items are inserted or removed.
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    VH holder;
    if (convertView == null) {
      holder = onCreateViewHolder(parent, position);
      convertView = holder.getItemView();
      convertView.setTag(holder);
    } else {
      holder = (VH) convertView.getTag();
    }

    onBindViewHolder(holder, position);
    holder.bindItem(fragment, getItem(position), position);

    if (listener != null) holder.setOnItemClickListener(listener);

    return convertView;
  }

  protected void onBindViewHolder(VH holder, int position) {
  }

  protected abstract VH onCreateViewHolder(ViewGroup parent, int position);
}
