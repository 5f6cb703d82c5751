/*
 * Inflates and binds one refund row showing the project's first image, its title and two amount
 * lines. A holder is reused across rows, so each bind overwrites every field it sets.
 */
package com.zw.yixi.ui.mine.refund;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.ItemHolder;
import com.zw.yixi.util.MoneyFormatter;

import java.util.ArrayList;

class RefundViewHolder extends ItemHolder<Refund> {

    private ImageView projectImage;
    private TextView titleText, refundAmountText, transactionAmountText;

    public static RefundViewHolder create(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.refund_item, parent, false);
        return new RefundViewHolder(view);
    }

    private RefundViewHolder(View itemView) {
        super(itemView);

        projectImage = (ImageView) itemView.findViewById(R.id.iv_project_image);
        titleText = (TextView) itemView.findViewById(R.id.tv_project_title);
        refundAmountText = (TextView) itemView.findViewById(R.id.tv_refund_amount);
        transactionAmountText = (TextView) itemView.findViewById(R.id.tv_transaction_amount);
    }

    @Override
    protected void bindData(Fragment fragment, Refund refund) {
        // Cleared first so that a reused row never shows the previous refund's image while the new
        // one loads, or when the record has no images.
        projectImage.setImageDrawable(null);
        final ArrayList<String> images = refund.getFileImg();
        // A null or empty image list leaves the image blank.
        if (images != null && images.size() > 0) {
            ImageLoader.loadUrl(fragment, projectImage, images.get(0));
        }
        titleText.setText(refund.getTitle());
        // Each format string gets the amount as MoneyFormatter text.
        refundAmountText.setText(String.format(
                getString(R.string.refund_refund_amount_format),
                MoneyFormatter.format(refund.getOrderPrice())));
        // This line formats getOrderPrice as well, so both amount lines show the same figure.
        transactionAmountText.setText(String.format(
                getString(R.string.refund_transaction_amount_format),
                MoneyFormatter.format(refund.getOrderPrice())));
    }

}
