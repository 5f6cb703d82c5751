/*
 * Fills one reward row: a cover image, a support amount line, the description and a
 * remaining-quantity line. The reward's type picks the amount text, and the remaining line appears
 * only for type 1 with stock left.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.entity.Reward;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.ItemHolder;
import com.zw.yixi.util.MoneyFormatter;

class RewardViewHolder extends ItemHolder<Reward> {
    private ImageView coverView;
    private TextView supportAmountView;
    private TextView contentView;
    private TextView surplusView;

    /**
     * Inflates the row layout with attachToRoot false, so the list places the view itself; the
     * constructor is private, so rows are built only through this method.
     */
    static RewardViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.crowdfunding_detail_reward_item, parent, false);
        return new RewardViewHolder(itemView);
    }

    private RewardViewHolder(View itemView) {
        super(itemView);

        coverView = (ImageView) itemView.findViewById(R.id.iv_reward_image);
        supportAmountView = (TextView) itemView.findViewById(R.id.tv_support_amount);
        contentView = (TextView) itemView.findViewById(R.id.tv_reward_content);
        surplusView = (TextView) itemView.findViewById(R.id.tv_surplus);
    }

    @Override
    protected void bindData(Fragment fragment, Reward reward) {
        ImageLoader.loadUrl(fragment, coverView, reward.getGoodsImg());

        int rewardType = reward.getType();
        Spanned amountSpanned;
        // Type 1 is a physical reward with a price; other types are love support
        if (rewardType == 1) {
            String financeFormat = getString(R.string.crowdfunding_reward_entity_support_amount_format);
            // The price goes through MoneyFormatter before it is put into the HTML format string.
            amountSpanned = Html.fromHtml(String.format(financeFormat, MoneyFormatter.format(reward.getPrice())));
        } else {
            amountSpanned = Html.fromHtml(getString(R.string.crowdfunding_reward_love_support_amount));
        }
        supportAmountView.setText(amountSpanned);

        contentView.setText(reward.getDescription());

        // Both parts are needed: a type 1 reward with a count of 0 or less, or any other type,
        // gets no remaining line. Example: type 1 with 3 left shows the formatted line; type 1
        // with 0 left shows nothing.
        if (rewardType == 1 && reward.getNum() > 0) {
            String format = getString(R.string.crowdfunding_reward_surplus_format);
            surplusView.setText(Html.fromHtml(String.format(format, reward.getNum())));
        } else {
            // Cleared rather than left untouched, so text from an earlier bind of this holder
            // cannot remain.
            surplusView.setText(null);
        }
    }
}
