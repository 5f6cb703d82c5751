/*
 * Holds one row of the handled list: avatar, name, amount paid, payment count, reward image,
 * reward price and reward description. bind stores the supporter and listener for the click
 * handler set in the constructor, then fills each view. Images load through ImageLoader with the
 * fragment, and the amount, payment count and reward price lines go through format strings
 * rendered as HTML.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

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

    private AvatarView avatarView;
    private TextView usernameView;
    private TextView amountView;
    private TextView timesView;
    private ImageView rewardImageView;
    private TextView rewardPriceView;
    private TextView rewardContentView;
    Supporter supporter;
    SupporterClickListener listener;

    /**
     * Inflated without attaching to the parent, as RecyclerView requires. The constructor is
     * private, so rows are built only here.
     */
    public static SupporterViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crowdfunding_launche_supporters_handled_item, parent, false);
        return new SupporterViewHolder(view);
    }

    private SupporterViewHolder(View itemView) {
        super(itemView);
        avatarView = (AvatarView) itemView.findViewById(R.id.av_supporter_avatar);
        usernameView = (TextView) itemView.findViewById(R.id.tv_supporter_username);
        amountView = (TextView) itemView.findViewById(R.id.tv_support_amount);
        timesView = (TextView) itemView.findViewById(R.id.tv_support_times);
        rewardImageView = (ImageView) itemView.findViewById(R.id.iv_reward_image);
        rewardPriceView = (TextView) itemView.findViewById(R.id.tv_reward_price);
        rewardContentView = (TextView) itemView.findViewById(R.id.tv_reward_content);
        // One click handler per holder. It reads the supporter and listener at click time, so a
        // recycled row reports its current supporter.
        itemView.setOnClickListener(new SupporterItemClickListener(this));
    }

    public void bind(Fragment fragment, Supporter supporter, SupporterClickListener listener) {
        this.supporter = supporter;
        this.listener = listener;

        // Cleared first so a recycled row does not show the previous supporter's avatar while the
        // new one loads.
        avatarView.setImageDrawable(null);
        ImageLoader.loadUrl(fragment, avatarView, supporter.getAvatar());
        usernameView.setText(supporter.getUsername());
        // MoneyFormatter formats the amount before it is placed into the format string. The result
        // is parsed as HTML, so markup in the string resource takes effect.
        String format = String.format(getString(
                R.string.crowdfunding_launche_supporters_support_price_format),
                MoneyFormatter.format(supporter.getOrderPrice()));
        amountView.setText(Html.fromHtml(format));
        String format1 = String.format(getString(R.string.crowdfunding_launche_supporters_support_times_format),
                supporter.getPayNum());
        timesView.setText(Html.fromHtml(format1));

        // Cleared for the same reason as the avatar.
        rewardImageView.setImageDrawable(null);
        ImageLoader.loadUrl(fragment, rewardImageView, supporter.getGoodsImg());
        String format2 = String.format(getString(R.string.crowdfunding_launche_supporters_reward_price_format),
                MoneyFormatter.format(supporter.getGoodsPrice()));
        rewardPriceView.setText(Html.fromHtml(format2));
        // Set as plain text, without HTML parsing.
        rewardContentView.setText(supporter.getGoodsDescription());
    }
}
