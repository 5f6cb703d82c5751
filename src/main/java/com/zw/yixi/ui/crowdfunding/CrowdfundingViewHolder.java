/*
 * Binds one crowdfunding project to a list row: avatar, names, text, up to four preview images and
 * the funding figures. Holders are recycled, so bind must overwrite every field and clear
 * leftovers from the project shown before. Clicks on the whole row go through
 * ViewHolderClickListener, which reads the position and callback that bind stores. Money values
 * are formatted by MoneyFormatter, and the other values go through string resources with format
 * placeholders.
 */
package com.zw.yixi.ui.crowdfunding;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseViewHolder;
import com.zw.yixi.util.MoneyFormatter;
import com.zw.yixi.weiget.AvatarView;
import com.zw.yixi.weiget.SquareImageView;

import java.util.ArrayList;

class CrowdfundingViewHolder extends BaseViewHolder {

    private AvatarView avatar;
    private TextView name;
    private TextView title;
    /**
     * Kept in layout order so index i of the project's image list goes to slot i.
     */
    private ArrayList<SquareImageView> previewImages = new ArrayList<>();
    private TextView supportTimes;
    private TextView targetAmount;
    private TextView alreadyFundraising;
    private TextView countdown;
    private TextView description;
    private LinearLayout galleryLayout;

    private CrowdfundingViewHolder(View itemView) {
        super(itemView);
        avatar = (AvatarView) itemView.findViewById(R.id.av_avatar);
        name = (TextView) itemView.findViewById(R.id.tv_name);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        description = (TextView) itemView.findViewById(R.id.tv_description);
        galleryLayout = (LinearLayout) itemView.findViewById(R.id.ll_gallery);
        SquareImageView image1 = (SquareImageView) itemView.findViewById(R.id.siv_preview_image_1);
        SquareImageView image2 = (SquareImageView) itemView.findViewById(R.id.siv_preview_image_2);
        SquareImageView image3 = (SquareImageView) itemView.findViewById(R.id.siv_preview_image_3);
        SquareImageView image4 = (SquareImageView) itemView.findViewById(R.id.siv_preview_image_4);
        supportTimes = (TextView) itemView.findViewById(R.id.tv_support_times);
        targetAmount = (TextView) itemView.findViewById(R.id.tv_target_amount_of_money);
        alreadyFundraising = (TextView) itemView.findViewById(R.id.tv_already_fundraising);
        countdown = (TextView) itemView.findViewById(R.id.tv_countdown);
        previewImages.add(image1);
        previewImages.add(image2);
        previewImages.add(image3);
        previewImages.add(image4);
        // One listener for the life of the holder; it reads position and callback at tap time, so
        // it follows whatever was bound last.
        itemView.setOnClickListener(createClickListener());
    }

    public static CrowdfundingViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crowdfunding_item, parent, false);
        return new CrowdfundingViewHolder(view);
    }

    private View.OnClickListener createClickListener() {
        return new ViewHolderClickListener(this);
    }

    /**
     * Set by bind on each reuse; read by ViewHolderClickListener when the row is tapped.
     */
    int position;
    OnItemClickCallback callback;

    public void bind(Fragment fragment, Crowdfunding crowdfunding, int position, OnItemClickCallback callback) {
        this.position = position;
        this.callback = callback;

        ImageLoader.loadUrl(fragment, avatar, crowdfunding.getAvatar());
        name.setText(crowdfunding.getUsername());
        title.setText(crowdfunding.getTitle());
        description.setText(crowdfunding.getContent());

        // Every slot is cleared first, or a reused holder would keep images from a previous
        // project in slots the new one does not fill.
        for (ImageView image : previewImages) {
            image.setImageDrawable(null);
        }
        ArrayList<String> fileImg = crowdfunding.getFileImg();
        if (fileImg != null && fileImg.size() > 0) {
            galleryLayout.setVisibility(View.VISIBLE);
            // previewImages has 4 slots, so this caps the count at 4: with 6 URLs it loads 4, and
            // with 2 it loads 2 and leaves slots 3 and 4 empty.
            int count = fileImg.size() > 4 ? previewImages.size() : fileImg.size();
            for (int i = 0; i < count; i++) {
                ImageLoader.loadUrl(fragment, previewImages.get(i), fileImg.get(i));
            }
        } else {
            galleryLayout.setVisibility(View.GONE);
        }
        // Each format resource must hold exactly one placeholder that fits the argument type: an
        // int here, the MoneyFormatter string for the amounts.
        supportTimes.setText(String.format(getString(R.string.crowdfunding_support_numbar_format),
                crowdfunding.getSupport()));
        String format = String.format(getString(R.string.crowdfunding_target_amount_of_money_format),
                MoneyFormatter.format(crowdfunding.getGoalCosh()));
        targetAmount.setText(format);
        String format1 = String.format(getString(R.string.crowdfunding_already_fundraising_format),
                MoneyFormatter.format(crowdfunding.getBeenCash()));
        alreadyFundraising.setText(format1);
        String format2 = String.format(getString(R.string.crowdfunding_timer_format), crowdfunding.getDaysRemaining());
        // Html.fromHtml lets the countdown format resource carry markup around the day count.
        countdown.setText(Html.fromHtml(format2));
    }
}
