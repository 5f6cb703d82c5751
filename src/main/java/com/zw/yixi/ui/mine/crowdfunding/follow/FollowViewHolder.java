/*
 * Inflates and fills one followed-project row with cover image, title, raised amount, supporter
 * count and description. The bound project and click callback live in package fields that
 * FollowItemClickListener reads on tap, so a reused holder reports the project it currently shows.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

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
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.MoneyFormatter;

import java.util.ArrayList;

/**
 * 关注项目ViewHolder
 */
class FollowViewHolder extends BaseViewHolder {
    private ImageView image;
    private TextView titleView;
    private TextView raisedView;
    private TextView supportView;
    private TextView contentView;

    /**
     * Replaced on every bind and read by the row's click listener.
     */
    Project project;

    FollowProjectClickCallback listener;

    public static FollowViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crowdfunding_follow_project_item, parent, false);
        return new FollowViewHolder(view);
    }

    private FollowViewHolder(View view) {
        super(view);
        image = (ImageView) view.findViewById(R.id.iv_project_image);
        titleView = (TextView) view.findViewById(R.id.tv_project_title);
        raisedView = (TextView) view.findViewById(R.id.tv_raised_amount);
        supportView = (TextView) view.findViewById(R.id.tv_support_times);
        contentView = (TextView) view.findViewById(R.id.tv_project_content);
        view.setOnClickListener(new FollowItemClickListener(this));
    }

    void bind(Fragment fragment, Project project, FollowProjectClickCallback clickListener) {
        this.project = project;
        listener = clickListener;
        // Clears the previous picture first, so a recycled row whose project has no images shows
        // none.
        image.setImageDrawable(null);
        ArrayList<String> url = project.getFileImg();

        // Only the first image URL is loaded; an empty list leaves the image blank.
        if (url.size() > 0) {
            ImageLoader.loadUrl(fragment, image, url.get(0));
        }
        titleView.setText(project.getTitle());

        // The amount goes through MoneyFormatter, and the filled format string is parsed as HTML
        // before display.
        String raisedAmount = String.format(
                getString(R.string.crowdfunding_follow_project_raised_amount_format),
                MoneyFormatter.format(project.getBeenCash()));
        raisedView.setText(Html.fromHtml(raisedAmount));
        String supportTimes = String.format(
                getString(R.string.crowdfunding_follow_project_support_times_format),
                project.getSupport());
        supportView.setText(Html.fromHtml(supportTimes));
        contentView.setText(project.getContent());
    }

    void clearImage() {
        DisplayUtil.releaseImage(image);
    }
}
