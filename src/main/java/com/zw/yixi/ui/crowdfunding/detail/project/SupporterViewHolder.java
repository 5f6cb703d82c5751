/*
 * Fills one supporter row: an avatar, one HTML line with the supporter's name and formatted
 * amount, the creation time, and an optional message. Every field is set on each bind, so nothing
 * from a previous supporter can remain.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.ItemHolder;
import com.zw.yixi.util.MoneyFormatter;
import com.zw.yixi.weiget.AvatarView;

class SupporterViewHolder extends ItemHolder<Supporter> {
    private AvatarView avatarView;
    private TextView nicknameView;
    private TextView timeView;
    private TextView supportContentView;

    public static SupporterViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.crowdfunding_detail_project_supporter_item, parent, false);
        return new SupporterViewHolder(itemView);
    }

    private SupporterViewHolder(View itemView) {
        super(itemView);

        avatarView = (AvatarView) itemView.findViewById(R.id.av_avatar);
        nicknameView = (TextView) itemView.findViewById(R.id.tv_nickname);
        timeView = (TextView) itemView.findViewById(R.id.tv_create_time);
        supportContentView = (TextView) itemView.findViewById(R.id.tv_support_content);
    }

    @Override
    protected void bindData(Fragment fragment, Supporter supporter) {
        // The old drawable is cleared first, so no previous avatar shows while the new one loads.
        avatarView.setImageDrawable(null);
        ImageLoader.loadUrl(fragment, avatarView, supporter.getAvatar());

        String supportFormat = getString(R.string.crowdfunding_detail_supporter_user_support_price_format);
        // The format receives the username first and the MoneyFormatter-formatted price second, in
        // that order.
        String amountAndNickname = String.format(supportFormat, supporter.getUsername(), MoneyFormatter.format(supporter.getPrice()));
        nicknameView.setText(Html.fromHtml(amountAndNickname));

        timeView.setText(supporter.getCreatedTime());

        String content = supporter.getDescription();
        // An empty or null description hides the view; both branches set visibility, so the view
        // always matches the current supporter.
        if (TextUtils.isEmpty(content)) {
            supportContentView.setVisibility(View.GONE);
        } else {
            supportContentView.setText(content);
            supportContentView.setVisibility(View.VISIBLE);
        }
    }
}
