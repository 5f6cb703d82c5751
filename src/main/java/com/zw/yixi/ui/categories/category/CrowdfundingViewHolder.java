/*
 * Builds and fills one project row. create inflates the item layout, the constructor finds its
 * views, and bindData writes a project's first image, title, funding progress, raised amount and
 * supporter count into them.
 */
package com.zw.yixi.ui.categories.category;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.ItemHolder;
import com.zw.yixi.util.MoneyFormatter;

import java.util.ArrayList;

class CrowdfundingViewHolder extends ItemHolder<Crowdfunding> {
    private ImageView image;
    private TextView title;
    private ProgressBar progressBar;
    private TextView progressValue;
    private TextView raisedAmount;
    private TextView supportTimes;

    public static CrowdfundingViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against parent without attaching, so the list adds the row itself with parent's
        // layout params.
        View view = inflater.inflate(R.layout.categories_category_crowdfunding_item,
          parent, false);
        return new CrowdfundingViewHolder(view);
    }

    private CrowdfundingViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.iv_project_image);
        title = (TextView) itemView.findViewById(R.id.tv_project_title);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb_project_progress);
        progressValue = (TextView) itemView.findViewById(R.id.tv_project_progress_value);
        raisedAmount = (TextView) itemView.findViewById(R.id.tv_raised_amount);
        supportTimes = (TextView) itemView.findViewById(R.id.tv_support_times);
    }

    @Override
    protected void bindData(Fragment fragment, Crowdfunding project) {
        // Clearing first stops a reused row from showing the previous project's image when this
        // one has none or is still loading.
        image.setImageDrawable(null);
        ArrayList<String> img = project.getFileImg();
        if(img != null && img.size() > 0) {
            ImageLoader.loadUrl(fragment, image, img.get(0));
        }
        title.setText(project.getTitle());
        // Percentage of the goal raised, e.g. 1500 of 2000 gives 75.0.
        double progress = project.getBeenCash() / project.getGoalCosh() * 100;
        // The bar is capped at 100, but the text keeps the uncapped figure, so 3000 of 2000 shows
        // a full bar and 150.
        if (progress >= 100) {
            progressBar.setProgress(100);
        } else {
            progressBar.setProgress((int) progress);
        }
        progressValue.setText(String.format(getString(R.string.categories_category_crowdfunding_project_progress_value_format),
          (int) progress));
        String raisedString = String.format(getString(R.string.categories_category_crowdfunding_raised_amount_format),
          MoneyFormatter.format(project.getBeenCash()));
        // The formatted strings go through Html.fromHtml, so markup in the format resources
        // renders as styled text.
        raisedAmount.setText(Html.fromHtml(raisedString));
        String supportTimesString = String.format(getString(R.string.categories_category_crowdfunding_support_times_format),
          project.getSupport());
        supportTimes.setText(Html.fromHtml(supportTimesString));
    }
}
