/*
 * Holds the views of one management row and forwards its taps. The three click listeners are made
 * once per holder, while bind rewrites addressId, position and listener on every reuse, so a tap
 * reports the row the holder shows now.
 */
package com.zw.yixi.ui.mine.address.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.entity.Address;
import com.zw.yixi.ui.base.BaseViewHolder;
import com.zw.yixi.util.DisplayUtil;

class AddressViewHolder extends BaseViewHolder {
    int position;
    int addressId;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private TextView defaultView;
    private TextView editView;
    private TextView deleteView;

    private Drawable unselectedIcon;
    private Drawable selectedIcon;
    AddressItemListener listener;

    static AddressViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.address_manage_item, parent, false);
        return new AddressViewHolder(itemView);
    }

    /**
     * Subclasses with another layout reach this constructor too, so that layout must hold all six
     * view ids used below or the setOnClickListener calls fail.
     */
    AddressViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        phoneView = (TextView) itemView.findViewById(R.id.phone);
        addressView = (TextView) itemView.findViewById(R.id.tv_address);
        defaultView = (TextView) itemView.findViewById(R.id.default_address);
        editView = (TextView) itemView.findViewById(R.id.edit_address);
        deleteView = (TextView) itemView.findViewById(R.id.delete_address);

        defaultView.setOnClickListener(new DefaultClickListener(this));
        editView.setOnClickListener(new EditClickListener(this));
        deleteView.setOnClickListener(new DeleteClickListener(this));

        unselectedIcon = getDrawable(R.drawable.ic_select_circle_red_unselected);
        selectedIcon = getDrawable(R.drawable.ic_select_circle_red_selected);

        // set drawable size
        int iconSize = DisplayUtil.dpToPx(itemView.getContext(), 16.0F);
        // setCompoundDrawables draws a drawable at its own bounds, so both icons are sized to 16dp
        // here once, before any bind uses them.
        unselectedIcon.setBounds(0, 0, iconSize, iconSize);
        selectedIcon.setBounds(0, 0, iconSize, iconSize);
    }

    void bind(Address address, int position, AddressItemListener listener) {
        this.addressId = address.getId();
        this.position = position;
        // A null listener is allowed; every click path checks for it.
        this.listener = listener;

        // bind user info
        this.nameView.setText(address.getRname());
        this.phoneView.setText(address.getPhone());
        this.addressView.setText(address.getAddress());

        // check user is select default
        if (address.getIsDefault() == 1) {
            this.defaultView.setCompoundDrawables(selectedIcon, null, null, null);
        } else {
            this.defaultView.setCompoundDrawables(unselectedIcon, null, null, null);
        }
    }

    /**
     * Called by SelectClickListener; it does nothing while no listener is set, as before the
     * adapter's setListener.
     */
    void notifySelect() {
        if (this.listener != null) {
            this.listener.onSelect(this.addressId, this.position);
        }
    }
}
