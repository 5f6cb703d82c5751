/*
 * Row view for one reward. create inflates the row layout without attaching it. bindData loads the
 * reward image from its URL, builds the price line as HTML from a string resource and shows the
 * description, and setSelected toggles the check view.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.support.v4.app.Fragment;
import android.text.Html;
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

class RewardHolder extends ItemHolder<Reward> {
    private ImageView imageView;
    private TextView priceView;
    private TextView contentView;
    private ImageView choiceView;

    public static RewardHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.crowdfunding_support_reward_item, parent, false);
        RewardHolder holder = new RewardHolder(root);
        return holder;
    }

    private RewardHolder(View root) {
        super(root);

        imageView = (ImageView) root.findViewById(R.id.iv_reward_image);
        priceView = (TextView) root.findViewById(R.id.tv_reward_price);
        contentView = (TextView) root.findViewById(R.id.tv_reward_content);
        choiceView = (ImageView) root.findViewById(R.id.iv_reward_choice);
    }

    @Override
    protected void bindData(Fragment fragment, Reward data) {
        ImageLoader.loadUrl(fragment, imageView, data.getGoodsImg());
        String priceText = null;
        // Type 1 rewards show a formatted price; any other type shows a fixed tip string instead
        // of a price.
        if (data.getType() == 1) {
            int number = data.getNum();
            // A num of 0 or more adds the count to the price line, so 0 still uses the number
            // format. A negative num uses the format without a count.
            if (number >= 0) {
                priceText = String.format(getString(R.string.crowdfunding_support_reward_entity_number_format),
                        MoneyFormatter.format(data.getPrice()), number);
            } else {
                priceText = String.format(getString(R.string.crowdfunding_support_reward_entity_format),
                        MoneyFormatter.format(data.getPrice()));
            }
        } else {
            priceText = getString(R.string.crowdfunding_reward_love_support_tip);
        }
        // The text is parsed with Html.fromHtml rather than set as plain text, so markup in the
        // format resources is rendered.
        priceView.setText(Html.fromHtml(priceText));
        contentView.setText(data.getDescription());
    }

    void setSelected(boolean selected) {
        choiceView.setSelected(selected);
    }
}
