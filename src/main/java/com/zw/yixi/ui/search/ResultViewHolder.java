/*
 * Builds and fills one search result row. The static create method inflates the row layout, and
 * the constructor looks up its six child views once. bindData then writes a Result into them on
 * every bind: the first image, the title, a funding percentage, the raised amount and the support
 * count.
 */
package com.zw.yixi.ui.search;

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

class ResultViewHolder extends ItemHolder<Result> {

    private ImageView projectImage;

    private TextView titleView;

    private ProgressBar progressBar;

    private TextView progressValueView;

    private TextView raisedAmountView;

    private TextView supportTimesView;

    public static ResultViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.search_result_item, parent, false);
        return new ResultViewHolder(view);
    }

    private ResultViewHolder(View itemView) {
        super(itemView);

        projectImage = (ImageView) itemView.findViewById(R.id.iv_project_image);
        titleView = (TextView) itemView.findViewById(R.id.tv_project_title);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb_project_progress);
        progressValueView = (TextView) itemView.findViewById(R.id.tv_project_progress_value);
        raisedAmountView = (TextView) itemView.findViewById(R.id.tv_raised_amount);
        supportTimesView = (TextView) itemView.findViewById(R.id.tv_support_times);
    }

    @Override
    protected void bindData(Fragment fragment, Result project) {
        // Rows are reused, so the old image is cleared first; otherwise a project without images
        // would keep the previous row's picture.
        projectImage.setImageDrawable(null);
        ArrayList<String> filePaths = project.getFileImg();

        if (filePaths != null && filePaths.size() > 0) {
            ImageLoader.loadUrl(fragment, projectImage, filePaths.get(0));
        }

        titleView.setText(project.getTitle());

        // The percentage is raised over goal; for example, 150 raised of a 200 goal gives 75.
        double progress = project.getBeenCash() / project.getGoalCosh() * 100;

        // The bar is capped at 100. A project at 130 percent fills the bar but still shows 130 in
        // the text below.
        if (progress >= 100) {
            progressBar.setProgress(100);
        } else {
            progressBar.setProgress((int) progress);
        }

        // The text uses the uncapped value truncated by the cast, so 99.9 shows as 99.
        progressValueView.setText(String.format(getString(R.string.categories_category_crowdfunding_project_progress_value_format), (int) progress));

        String raisedAmount = String.format(getString(R.string.categories_category_crowdfunding_raised_amount_format), MoneyFormatter.format(project.getBeenCash()));
        // The formatted resource string is parsed as HTML, so any markup in it is rendered rather
        // than shown literally.
        raisedAmountView.setText(Html.fromHtml(raisedAmount));

        String supportTimes = String.format(getString(R.string.categories_category_crowdfunding_support_times_format), project.getSupport());
        supportTimesView.setText(Html.fromHtml(supportTimes));
    }
}
