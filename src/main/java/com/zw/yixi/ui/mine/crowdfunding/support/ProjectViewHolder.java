/*
 * Shows one supported crowdfunding project as a list row with three sections: project summary,
 * order summary, and delivery progress. create inflates the row, and the constructor wires four
 * click listeners once. Each listener reads the holder's project and listener fields when it is
 * tapped. bind fills every view from a Project and replaces those two fields, so a recycled row
 * reports taps for whatever it was last bound to.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseViewHolder;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.MoneyFormatter;

import java.util.ArrayList;

class ProjectViewHolder extends BaseViewHolder {
    private RelativeLayout projectInfoFrame;
    private ImageView projectImage;
    private TextView projectTitle;
    private TextView projectContent;
    private TextView targetAmount;
    private TextView raisedAmount;
    private TextView supportTimes;
    private TextView daysRemaining;

    private LinearLayout orderInfoFrame;
    private TextView orderSn;
    private TextView rewardType;
    private TextView supportAmount;
    private TextView supportNumber;

    private LinearLayout deliveryInfoFrame;
    private LinearLayout expressInfoFrame;
    private TextView expressCompany;
    private TextView trackingNumber;
    private TextView copyTrackingNumber;
    private SupportProjectDeliveryStatusView deliveryStatusView;
    private TextView confirmReceipt;

    /**
     * Set only by bind. The click listeners read it when tapped, not when they are created.
     */
    Project project;
    /**
     * Set only by bind, together with project. While it is null, taps are ignored.
     */
    SupportListener listener;
    /**
     * Four delivery-stage labels, built on the first bind of a physical-goods row and then reused
     * by this holder.
     */
    private String[] deliveryStatuses;

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    static ProjectViewHolder create(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.crowdfunding_support_project_item, parent, false);
        return new ProjectViewHolder(view);
    }

    private ProjectViewHolder(View itemView) {
        super(itemView);

        projectInfoFrame = (RelativeLayout) itemView.findViewById(R.id.rl_project_info_frame);
        projectImage = (ImageView) itemView.findViewById(R.id.iv_project_image);
        projectTitle = (TextView) itemView.findViewById(R.id.tv_project_title);
        projectContent = (TextView) itemView.findViewById(R.id.tv_project_content);
        targetAmount = (TextView) itemView.findViewById(R.id.tv_target_amount);
        raisedAmount = (TextView) itemView.findViewById(R.id.tv_raised_amount);
        supportTimes = (TextView) itemView.findViewById(R.id.tv_support_times);
        daysRemaining = (TextView) itemView.findViewById(R.id.tv_days_remaining);

        orderInfoFrame = (LinearLayout) itemView.findViewById(R.id.ll_order_info_frame);
        orderSn = (TextView) itemView.findViewById(R.id.tv_ordersn);
        rewardType = (TextView) itemView.findViewById(R.id.tv_reward_type);
        supportAmount = (TextView) itemView.findViewById(R.id.tv_support_amount);
        supportNumber = (TextView) itemView.findViewById(R.id.tv_support_number);

        deliveryInfoFrame = (LinearLayout) itemView.findViewById(R.id.ll_delivery_info_frame);
        expressInfoFrame = (LinearLayout) itemView.findViewById(R.id.ll_express_info_frame);
        expressCompany = (TextView) itemView.findViewById(R.id.tv_express_company);
        trackingNumber = (TextView) itemView.findViewById(R.id.tv_tracking_number);
        copyTrackingNumber = (TextView) itemView.findViewById(R.id.tv_copy_tracking_number);
        deliveryStatusView = (SupportProjectDeliveryStatusView) itemView.findViewById(R.id.spdsv_delivery_status);
        confirmReceipt = (TextView) itemView.findViewById(R.id.tv_confirm_receipt);

        // Each listener keeps a reference to this holder, not to a project, so one set of
        // listeners serves every later bind.
        projectInfoFrame.setOnClickListener(new ProjectClickListener(this));
        orderInfoFrame.setOnClickListener(new OrderClickListener(this));
        copyTrackingNumber.setOnClickListener(new CopyTrackingListener(this));
        confirmReceipt.setOnClickListener(new ConfirmReceiptListener(this));
    }

    void bind(Fragment fragment, Project project, SupportListener listener) {
        this.project = project;
        this.listener = listener;
        // Clears the image left over from an earlier bind, so a project with no images shows an
        // empty slot instead of another project's picture.
        projectImage.setImageDrawable(null);
        ArrayList<String> images = project.getFileImages();
        // Only the first image URL is loaded; any others are ignored.
        if (images.size() > 0) {
            String first = images.get(0);
            ImageLoader.loadUrl(fragment, projectImage, first);
        }

        // project info
        projectTitle.setText(project.getTitle());
        projectContent.setText(project.getContent());

        String targetAmountFormat = getString(R.string.crowdfunding_support_item_target_amount_format);
        String target = String.format(targetAmountFormat, MoneyFormatter.format(project.getGoalCash()));
        // Each formatted string is passed through Html.fromHtml, so any markup it contains is
        // rendered rather than shown as text.
        targetAmount.setText(Html.fromHtml(target));

        String raisedAmountFormat = getString(R.string.crowdfunding_support_item_raised_amount_format);
        String raised = String.format(raisedAmountFormat, MoneyFormatter.format(project.getBeenCash()));
        raisedAmount.setText(Html.fromHtml(raised));

        String supportTimesFormat = getString(R.string.crowdfunding_support_item_support_times_format);
        String times = String.format(supportTimesFormat, project.getSupport());
        supportTimes.setText(Html.fromHtml(times));

        String daysRemainingFormat = getString(R.string.crowdfunding_support_item_days_remaining_format);
        String days = String.format(daysRemainingFormat, project.getDaysRemaining());
        daysRemaining.setText(Html.fromHtml(days));

        // order info
        String ordersnFormat = getString(R.string.ordersn_format);
        String order = String.format(ordersnFormat, project.getOrderId());
        // The order number is set as plain text, without HTML parsing.
        orderSn.setText(order);

        String supportAmountFormat = getString(R.string.crowdfunding_support_support_amount_format);
        String amount = String.format(supportAmountFormat, MoneyFormatter.format(project.getPrice()));
        supportAmount.setText(Html.fromHtml(amount));

        int itemType = project.getType();
        // Type 2 is shown as a love reward, with no support count and no delivery section. Any
        // other type is shown as a physical reward with the full delivery section.
        if (itemType == 2) {
            String rewardFormat = getString(R.string.crowdfunding_support_reward_type_format);
            String loveReward = getString(R.string.love_reward);
            String reward = String.format(rewardFormat, loveReward);
            rewardType.setText(Html.fromHtml(reward));
            supportNumber.setVisibility(View.GONE);
            deliveryInfoFrame.setVisibility(View.GONE);
            confirmReceipt.setVisibility(View.GONE);
        } else {
            // Visibility is set again in this branch because a recycled holder may still have
            // these views hidden from an earlier type-2 bind.
            deliveryInfoFrame.setVisibility(View.VISIBLE);
            String rewardFormat = getString(R.string.crowdfunding_support_reward_type_format);
            String entityReward = getString(R.string.entity_reward);
            String reward = String.format(rewardFormat, entityReward);
            rewardType.setText(Html.fromHtml(reward));

            String supportNumberFormat = getString(R.string.crowdfunding_support_support_number_format);
            String number = String.format(supportNumberFormat, project.getPayNum());
            supportNumber.setVisibility(View.VISIBLE);
            supportNumber.setText(Html.fromHtml(number));

            // delivery info
            if (deliveryStatuses == null) {
                deliveryStatuses = new String[]{getString(R.string.waiting_handle), getString(R.string.waiting_delivery), getString(R.string.delivery_complted), getString(R.string.received_goods)};
            }
            int deliveryStatus = project.getDeliveryStatus();
            deliveryStatusView.setVisibility(View.VISIBLE);
            deliveryStatusView.setDeliveryStatuses(deliveryStatuses);
            // The status code indexes the four labels directly, so it must be 0 to 3. For example,
            // status 2 selects the third label.
            deliveryStatusView.setSelectedPosition(deliveryStatuses[deliveryStatus]);

            // confirm receipt
            confirmReceipt.setVisibility(View.VISIBLE);
            // The confirm-receipt control appears only at status 2. At statuses 0, 1 and 3 it is
            // hidden.
            if (deliveryStatus != 2) {
                confirmReceipt.setVisibility(View.GONE);
            } else {
                confirmReceipt.setVisibility(View.VISIBLE);
            }

            String expressName = project.getExpress();
            // A null company is shown as an empty name, so the format never prints the word
            // "null".
            String name = expressName == null ? "" : expressName;
            String expressCompanyFormat = getString(R.string.crowdfunding_support_express_company_format);
            String company = String.format(expressCompanyFormat, name);
            expressCompany.setText(Html.fromHtml(company));

            String expressNumber = project.getTrackingNumber();
            String number1 = expressNumber == null ? "" : expressNumber;
            // With no tracking number there is nothing to copy, so the copy control is hidden
            // while the number field shows an empty value.
            if (expressNumber == null) {
                copyTrackingNumber.setVisibility(View.GONE);
            } else {
                copyTrackingNumber.setVisibility(View.VISIBLE);
            }
            String trackingNumberFormat = getString(R.string.crowdfunding_support_tracking_number_format);
            String tracking = String.format(trackingNumberFormat, number1);
            trackingNumber.setText(Html.fromHtml(tracking));
        }
    }

    /**
     * Lets the adapter free this row's image when the row is recycled or detached.
     */
    void releaseImage() {
        DisplayUtil.releaseImage(projectImage);
    }
}
