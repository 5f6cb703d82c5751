/*
 * Holds the views of one supporter row and fills them from a Supporter. The constructor looks up
 * each view once and attaches a click listener. That listener reads the supporter and listener
 * fields when the row is clicked. bind replaces those fields and all shown data each time the row
 * is reused, and it loads the avatar and reward images through the given fragment.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseViewHolder;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;
import com.zw.yixi.util.MoneyFormatter;
import com.zw.yixi.weiget.AvatarView;

class SupporterViewHolder extends BaseViewHolder {
    private AvatarView avatar;
    private TextView nameText;
    private TextView amountText;
    private ImageView rewardImage;
    private TextView priceText;
    private TextView contentText;
    /**
     * Set by bind and read by ItemClickListener. Null until the first bind.
     */
    Supporter supporter;
    SupporterClickListener listener;

    public static SupporterViewHolder create(ViewGroup parent) {
        int layout = R.layout.crowdfunding_launche_supporters_love_item;
        // Inflated with attachToRoot set to false, because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new SupporterViewHolder(itemView);
    }

    private SupporterViewHolder(View itemView) {
        super(itemView);
        avatar = (AvatarView) itemView.findViewById(R.id.av_supporter_avatar);
        nameText = (TextView) itemView.findViewById(R.id.tv_supporter_username);
        amountText = (TextView) itemView.findViewById(R.id.tv_support_amount);
        rewardImage = (ImageView) itemView.findViewById(R.id.iv_reward_image);
        priceText = (TextView) itemView.findViewById(R.id.tv_reward_price);
        contentText = (TextView) itemView.findViewById(R.id.tv_reward_content);
        // The price label comes from a fixed string with no arguments, so it is set once here and
        // not in bind.
        priceText.setText(Html.fromHtml(getString(R.string.crowdfunding_launche_supporters_love_reward_price_format)));
        itemView.setOnClickListener(new ItemClickListener(this));
    }

    public void bind(Fragment fragment, Supporter supporter, SupporterClickListener listener) {
        this.supporter = supporter;
        this.listener = listener;
        // Clearing the image first keeps a reused row from showing the previous supporter's avatar
        // while the new one loads.
        avatar.setImageDrawable(null);
        ImageLoader.loadUrl(fragment, avatar, supporter.getAvatar());
        nameText.setText(supporter.getUsername());
        // The order price is formatted by MoneyFormatter and put into the format string. The
        // result is rendered as HTML, so the resource may contain markup.
        String amount = String.format(getString(R.string.crowdfunding_launche_supporters_support_price_format), MoneyFormatter.format(supporter.getOrderPrice()));
        amountText.setText(Html.fromHtml(amount));
        rewardImage.setImageDrawable(null);
        ImageLoader.loadUrl(fragment, rewardImage, supporter.getGoodsImg());
        contentText.setText(supporter.getGoodsDescription());
    }
}
