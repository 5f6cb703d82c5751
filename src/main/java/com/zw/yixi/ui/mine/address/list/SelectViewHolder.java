/*
 * A selection row that reuses the management row's binding and click wiring on its own layout. It
 * adds a check mark whose state the adapter sets on each bind.
 */
package com.zw.yixi.ui.mine.address.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.util.DisplayUtil;

class SelectViewHolder extends AddressViewHolder {
    private TextView selectView;
    private Drawable unselectedIcon2;
    private Drawable selectedIcon2;

    public static SelectViewHolder createSelect(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.address_select_item, parent, false);
        return new SelectViewHolder(itemView);
    }

    private SelectViewHolder(View itemView) {
        // The parent constructor looks up the management views in this layout too, so it must
        // contain those ids as well.
        super(itemView);
        this.selectView = (TextView) itemView.findViewById(R.id.select_address);
        this.selectView.setOnClickListener(new SelectClickListener(this));

        this.unselectedIcon2 = getDrawable(R.drawable.ic_circle_green_unselected);
        this.selectedIcon2 = getDrawable(R.drawable.ic_circle_green_selected);

        // set drawable size
        int iconSize = DisplayUtil.dpToPx(itemView.getContext(), 20.0F);
        this.unselectedIcon2.setBounds(0, 0, iconSize, iconSize);
        this.selectedIcon2.setBounds(0, 0, iconSize, iconSize);
    }

    void setChecked(boolean checked) {
        // Skips drawing when the select view was not found.
        if (this.selectView != null) {
            if (checked) {
                this.selectView.setCompoundDrawables(selectedIcon2, null, null, null);
            } else {
                this.selectView.setCompoundDrawables(unselectedIcon2, null, null, null);
            }
        }
    }
}
