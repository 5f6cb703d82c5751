/*
 * Shows one crowdfunding support order and offers small methods through which its presenter drives
 * the screen. A pull on the refresh layout, or startRefreshing(), leads RefreshHandler to ask the
 * presenter to load the detail, and showDetail() draws the result; it inflates the detail layout
 * on its first call and reuses those views afterwards. Title bar clicks and the input confirmed in
 * the handle-order dialog reach the presenter through small helper classes that hold this
 * fragment. The loading dialog and the handle-order dialog are kept in fields so they can be
 * dismissed, or given their listener again.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.MoneyFormatter;
import com.zw.yixi.weiget.AvatarView;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Desc:   The fragment just only care about UI things. It should provide descrete
 *         methods to Presenter instead of manipulating widget by itself.
 */

public class DetailView extends BaseMvpFragment<DetailPage> {

    private TitleBar titleBar;

    /**
     * Package-private so AutoRefreshRunnable and RefreshCompleteRunnable, which run posted on this
     * layout, can call it directly.
     */
    PtrFrameLayout refreshLayout;

    /**
     * Inflated once, on the first showDetail() call, so no part of the detail layout exists until
     * a detail arrives.
     */
    private ViewStub detailViewStub;

    /**
     * Null until the detail stub is inflated; showDetail() uses that null as its not-yet-inflated
     * flag, and RefreshHandler allows a pull while it is null and otherwise only when it is
     * scrolled to the top.
     */
    ScrollView scrollView;

    private AvatarView supporterAvatar;
    private TextView supporterUsername;
    private TextView orderSn;
    private TextView rewardType;
    private TextView supportAmount;
    private TextView supportTimes;
    private ImageView rewardImage;
    private TextView rewardName;
    private TextView rewardContent;
    private TextView leaveMessage;
    /**
     * Recipient views are bound only when the first detail shown is not a love reward (type 2);
     * otherwise they stay null.
     */
    private TextView recipients;
    private TextView recipientsPhone;
    private TextView recipientsAddress;

    /**
     * Holds the loading dialog from the latest showLoadingDialog() call; hideLoadingDialog()
     * dismisses only that one and needs showLoadingDialog() to have run first, since the field is
     * null until then.
     */
    private LoadingDialog loadingDialog3;

    /**
     * The dialog last shown by showHandleOrderDialog() or found again after a restore.
     */
    private HandleOrderDialog handleOrderDialog;
    /**
     * One forwarder per fragment instance, so a dialog restored by the fragment manager can be
     * given it again in onActivityCreated().
     */
    private HandleOrderListener handleOrderListener = new HandleOrderForwarder(this);

    // Inflates the layout and binds the title bar, refresh layout and detail stub.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.crowdfunding_support_detail_view, container, false);
        this.titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        this.refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        this.detailViewStub = (ViewStub) view.findViewById(R.id.vs_crowdfunding_support_detail_layout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleBar.setTitle(R.string.order_detail);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new TitleBarClickListener(this));

        Context context = getContext();
        // The Material header is both the refresh layout's header view and one of its UI handlers,
        // so it must be set as the header and also added as a handler for its progress animation
        // to follow the pull.
        in.srain.cube.views.ptr.header.MaterialHeader header = new in.srain.cube.views.ptr.header.MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is given in dp and converted to pixels, 15 above and 10 below, so the spacing is
        // the same across screen densities.
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // RefreshHandler decides when a pull may start and asks the presenter to load once it
        // does.
        refreshLayout.setPtrHandler(new RefreshHandler(this));

        // Reattach the listener to a dialog restored by the fragment manager.
        if (savedInstanceState != null) {
            // The listener field is not kept across recreation, so without this the restored
            // dialog would hold a null listener and its confirm button would do nothing.
            handleOrderDialog = (HandleOrderDialog) getFragmentManager().findFragmentByTag("handle_order_dialog");
            if (handleOrderDialog != null) {
                handleOrderDialog.setListener(handleOrderListener);
            }
        }
    }

    void startRefreshing() {
        // Posting queues the call on the layout's UI thread, so callers need not be on that thread
        // and autoRefresh() runs after the work already queued there.
        refreshLayout.post(new AutoRefreshRunnable(this));
    }

    void stopRefreshing() {
        // Posted like startRefreshing(), so a completion requested after a start runs after that
        // start.
        refreshLayout.post(new RefreshCompleteRunnable(this));
    }

    void showDetail(Detail detail, boolean handleEnable) {
        // With handleEnable true the menu text is set to the handle label; otherwise only the
        // menu's visibility is changed, and any earlier menu text stays as it was.
        if (handleEnable) {
            titleBar.setMenuVisibility(false);
            titleBar.setMenu(R.string.handle);
        } else {
            titleBar.setMenuVisibility(true);
        }

        int supportType = detail.getType();
        // A ViewStub can be inflated only once, so this block runs on the first call and later
        // calls reuse the bound views.
        if (scrollView == null) {
            View detailLayout = detailViewStub.inflate();
            scrollView = (ScrollView) detailLayout.findViewById(R.id.sv_frame);
            supporterAvatar = (AvatarView) detailLayout.findViewById(R.id.av_supporter_avatar);
            supporterUsername = (TextView) detailLayout.findViewById(R.id.tv_supporter_username);
            orderSn = (TextView) detailLayout.findViewById(R.id.tv_ordersn);
            rewardType = (TextView) detailLayout.findViewById(R.id.tv_reward_type);
            supportAmount = (TextView) detailLayout.findViewById(R.id.tv_support_amount);
            supportTimes = (TextView) detailLayout.findViewById(R.id.tv_support_times);
            rewardImage = (ImageView) detailLayout.findViewById(R.id.iv_reward_image);
            rewardName = (TextView) detailLayout.findViewById(R.id.tv_reward_name);
            rewardContent = (TextView) detailLayout.findViewById(R.id.tv_reward_content);
            leaveMessage = (TextView) detailLayout.findViewById(R.id.tv_leave_a_massage);

            // Every type but the love reward (2) carries recipient information.
            if (supportType != 2) {
                // The recipient info is a nested stub inside the detail layout and is inflated
                // only here.
                View infoView = ((ViewStub) detailLayout.findViewById(R.id.vs_crowdfunding_support_detail_supporter_info_layout)).inflate();
                recipients = (TextView) infoView.findViewById(R.id.tv_recipients);
                recipientsPhone = (TextView) infoView.findViewById(R.id.tv_recipients_phone);
                recipientsAddress = (TextView) infoView.findViewById(R.id.tv_recipients_address);
            }
        }

        // Clearing the drawable first keeps the previous detail's image from showing while the new
        // one loads.
        supporterAvatar.setImageDrawable(null);
        ImageLoader.loadUrl(this, supporterAvatar, detail.getAvatar());
        supporterUsername.setText(detail.getUsername());
        // The order id is put into the format string and the result parsed with Html.fromHtml, so
        // markup in the string resource is rendered; the labels below follow the same pattern.
        String ordersnFormat = String.format(getString(R.string.crowdfunding_support_detail_ordersn_format), detail.getOrderId());
        orderSn.setText(Html.fromHtml(ordersnFormat));
        rewardContent.setText(detail.getGoodsDescription());
        String supportAmountFormat = String.format(getString(R.string.crowdfunding_support_detail_support_mount_format),
                MoneyFormatter.format(detail.getOrderPrice()));
        supportAmount.setText(Html.fromHtml(supportAmountFormat));
        rewardImage.setImageDrawable(null);
        ImageLoader.loadUrl(this, rewardImage, detail.getGoodsImg());
        leaveMessage.setText(detail.getOrderDescription());

        // Type 2 is a love reward, anything else an entity reward.
        if (supportType == 2) {
            // Visibility is set on every call, in both branches, because the views are reused and
            // an earlier detail of the other type may have changed it.
            supportTimes.setVisibility(View.GONE);
            String rewardNameFormat = getString(R.string.crowdfunding_support_detail_love_reward_name_format);
            rewardName.setText(Html.fromHtml(rewardNameFormat));
            String rewardTypeFormat = String.format(getString(R.string.crowdfunding_support_detail_reward_type_format), getString(R.string.love_reward));
            rewardType.setText(Html.fromHtml(rewardTypeFormat));
        } else {
            supportTimes.setVisibility(View.VISIBLE);
            String supportTimesFormat = String.format(getString(R.string.crowdfunding_support_detail_support_times_format), Integer.valueOf(detail.getPayNum()));
            supportTimes.setText(Html.fromHtml(supportTimesFormat));

            String rewardTypeFormat = String.format(getString(R.string.crowdfunding_support_detail_reward_type_format), getString(R.string.entity_reward));
            rewardType.setText(Html.fromHtml(rewardTypeFormat));

            String entityRewardNameFormat = String.format(getString(R.string.crowdfunding_support_detail_entity_reward_name_format), MoneyFormatter.format(detail.getGoodsPrice()));
            rewardName.setText(Html.fromHtml(entityRewardNameFormat));

            // The recipient views used here are the ones bound only when the first detail shown
            // was not type 2.
            String recipientsFormat = String.format(getString(R.string.crowdfunding_support_detail_entity_recipients_format), detail.getRname());
            recipients.setText(Html.fromHtml(recipientsFormat));

            String recipientsPhoneFormat = String.format(getString(R.string.crowdfunding_support_detail_entity_recipients_phone_format), detail.getPhone());
            recipientsPhone.setText(Html.fromHtml(recipientsPhoneFormat));

            String recipientsAddressFormat = String.format(getString(R.string.crowdfunding_support_detail_entity_recipients_address_format), detail.getAddress());
            recipientsAddress.setText(Html.fromHtml(recipientsAddressFormat));
        }
    }

    /**
     * The tag must match the lookup in onActivityCreated() so the listener can be reattached after
     * a restore.
     */
    void showHandleOrderDialog(Detail detail) {
        // Each call creates a new dialog that carries the order id in its arguments, and attaches
        // the one shared forwarder before showing it.
        handleOrderDialog = HandleOrderDialog.newInstance(detail.getOrderId());
        handleOrderDialog.setListener(handleOrderListener);
        handleOrderDialog.show(getFragmentManager(), "handle_order_dialog");
    }

    void showLoadingDialog() {
        loadingDialog3 = LoadingDialog.newInstance(getString(R.string.please_waiting));
        loadingDialog3.setMessage(getString(R.string.handling));
        // Uses its own tag, distinct from the handle-order dialog's, with the please-wait text as
        // title and the handling text as message.
        loadingDialog3.show(getFragmentManager(), "handling_order_dialog");
    }

    void hideLoadingDialog() {
        loadingDialog3.dismiss();
    }

    void disableTitleBarMenu() {
        // Turns the title bar's menu off and clears its text.
        titleBar.setMenuEnable(false);
        titleBar.setMenu(null);
    }
}
