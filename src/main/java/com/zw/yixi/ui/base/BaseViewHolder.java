/*
 * RecyclerView holder base that keeps the item view's Context so subclasses can load drawables and
 * strings by resource id.
 */
package com.zw.yixi.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

  private Context context;

  public BaseViewHolder(View v) {
    super(v);
    context = v.getContext();
  }

  protected Drawable getDrawable(int id) {
    return context.getResources().getDrawable(id);
  }

  protected String getString(int id) {
    return context.getString(id);
  }
}
