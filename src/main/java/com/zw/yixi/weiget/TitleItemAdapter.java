/*
 * Feeds a TitleItem array to a list, one single-line white TextView row per item, with the item's
 * icon drawn on the left in a square sized by DisplayUtil.dpToPx(context, 24). Each row view is
 * built once and then recycled through a ViewHolder stored as the view's tag. The item id is
 * simply the position.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zw.yixi.util.DisplayUtil;

class TitleItemAdapter extends BaseAdapter {
    private Rect bounds = new Rect();
    private TitleItem[] items;
    TitleItemAdapter(Context context, TitleItem[] items) {
        this.items = items;
        int size = DisplayUtil.dpToPx(context, 24);
        // One shared Rect is given to every icon through setBounds, because setCompoundDrawables,
        // unlike its WithIntrinsicBounds form, needs the bounds set beforehand.
        bounds.set(0, 0, size, size);
    }
    @Override
    public int getCount() {
        return items.length;
    }
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }
    /**
     * 获取指定位置的数据项。
     * @param position 指定位置。
     * @return 指定位置的数据项。
     */
    public TitleItem getItemAt(int position) {
        return items[position];
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Context context = parent.getContext();
        // A null convertView means there is no recycled row, so a new TextView is built and its
        // holder is attached as the tag that later calls read back.
        if (convertView == null) {
            TextView textView = new TextView(context);
            convertView = textView;
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMaxLines(1);
            int padding = DisplayUtil.dpToPx(context, 10);
            textView.setPadding(padding, 0, padding, 0);
            textView.setCompoundDrawablePadding(padding);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14.0f);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 48));
            textView.setLayoutParams(layoutParams);
            holder = new ViewHolder(this);
            holder.textView = textView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TitleItem item = getItemAt(position);
        holder.textView.setText(item.getText());
        Drawable icon = item.getIcon();
        int iconResId = item.getIconResId();
        // A Drawable object wins over a resource id, and resource ids of 0 or below mean no icon.
        if (icon == null && iconResId > 0) {
            icon = context.getResources().getDrawable(iconResId);
        }
        if (icon != null) {
            icon.setBounds(bounds);
            holder.textView.setCompoundDrawables(icon, null, null, null);
        } else {
            // Clearing the drawables matters for recycled rows, which would otherwise keep the
            // previous item's icon.
            holder.textView.setCompoundDrawables(null, null, null, null);
        }
        return convertView;
    }
}
