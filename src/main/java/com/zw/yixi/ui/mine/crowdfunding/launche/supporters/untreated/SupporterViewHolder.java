/*
 * Holds one row of the untreated supporter list. The constructor looks up the avatar, name,
 * amount, count, reward image, price, content and handle views once, and bind fills them from a
 * Supporter each time the row is reused. bind also stores the supporter and listener that
 * HandleClickListener reads when the handle button is tapped, so a click reports the row's latest
 * binding.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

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

    private TextView username;

    private TextView amountText;

    private TextView timesText;

    private ImageView rewardImage;

    private TextView priceText;

    private TextView contentText;

    private TextView handleButton;

    /**
     * Set by bind and read by HandleClickListener at click time; it is null before the first bind.
     */
    Supporter supporter;

    SupporterClickListener clickListener;

    public static SupporterViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crowdfunding_launche_supporters_untreated_item, parent, false);
        return new SupporterViewHolder(view);
    }

    private SupporterViewHolder(View itemView) {
        super(itemView);
        avatar = (AvatarView) itemView.findViewById(R.id.av_supporter_avatar);
        username = (TextView) itemView.findViewById(R.id.tv_supporter_username);
        amountText = (TextView) itemView.findViewById(R.id.tv_support_amount);
        timesText = (TextView) itemView.findViewById(R.id.tv_support_times);
        rewardImage = (ImageView) itemView.findViewById(R.id.iv_reward_image);
        priceText = (TextView) itemView.findViewById(R.id.tv_reward_price);
        contentText = (TextView) itemView.findViewById(R.id.tv_reward_content);
        handleButton = (TextView) itemView.findViewById(R.id.tv_goto_handle);
        // The listener is attached once per holder and reads the holder's fields when clicked, so
        // rebinding needs no new listener.
        handleButton.setOnClickListener(new HandleClickListener(this));
    }

    public void bind(Fragment fragment, Supporter supporter, SupporterClickListener clickListener) {
        this.supporter = supporter;
        this.clickListener = clickListener;
        // 头像
        avatar.setImageDrawable(null);
        // Clearing the drawable just above keeps a recycled row from showing the previous
        // supporter's avatar while the new one loads.
        ImageLoader.loadUrl(fragment, avatar, supporter.getAvatar());
        // 昵称
        username.setText(supporter.getUsername());
        // 支持额
        String amountFmt = String.format(getString(R.string.crowdfunding_launche_supporters_support_price_format),
                MoneyFormatter.format(supporter.getOrderPrice()));
        // The formatted text is parsed as HTML, so markup in the format resource is rendered
        // instead of shown as plain text.
        amountText.setText(Html.fromHtml(amountFmt));
        // 支持次数
        String timesFmt = String.format(getString(R.string.crowdfunding_launche_supporters_support_times_format),
                supporter.getPayNum());
        timesText.setText(Html.fromHtml(timesFmt));
        // 图片, 价格, 内容
        rewardImage.setImageDrawable(null);
        // As with the avatar, the reward image was cleared first so recycled rows don't briefly
        // show a stale picture.
        ImageLoader.loadUrl(fragment, rewardImage, supporter.getGoodsImg());
        String priceFmt = String.format(getString(R.string.crowdfunding_launche_supporters_reward_price_format),
                MoneyFormatter.format(supporter.getGoodsPrice()));
        priceText.setText(Html.fromHtml(priceFmt));
        contentText.setText(supporter.getGoodsDescription());
    }
}
