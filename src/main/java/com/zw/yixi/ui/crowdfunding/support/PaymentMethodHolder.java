/*
 * Row view for one payment method. create inflates the row layout and the constructor finds the
 * logo, name and check views. bindData loads the icon resource and name, and setSelected toggles
 * the check view's selected state, driven by the adapter and the click listener.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.ItemHolder;

class PaymentMethodHolder extends ItemHolder<PaymentMethod> {
    private ImageView logoView;
    private TextView nameView;
    private ImageView choiceView;

    static PaymentMethodHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list attaches the returned row itself.
        View root = inflater.inflate(R.layout.crowdfunding_support_payment_method_item, parent, false);
        return new PaymentMethodHolder(root);
    }

    private PaymentMethodHolder(View root) {
        super(root);
        logoView = (ImageView) root.findViewById(R.id.iv_payment_method_logo);
        nameView = (TextView) root.findViewById(R.id.tv_payment_method_name);
        choiceView = (ImageView) root.findViewById(R.id.iv_payment_method_choice);
    }

    @Override
    protected void bindData(Fragment fragment, PaymentMethod data) {
        ImageLoader.loadResource(fragment, logoView, data.getIconRes());
        nameView.setText(data.getName());
    }

    void setSelected(boolean selected) {
        // Only the view's selected state changes; how it looks is left to the row layout's
        // resources.
        choiceView.setSelected(selected);
    }
}
