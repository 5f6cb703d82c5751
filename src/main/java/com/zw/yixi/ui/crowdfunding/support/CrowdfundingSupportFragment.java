/*
 * Drives the crowdfunding support screen, where the user picks a reward, a quantity or a free
 * amount, a payment method and a delivery address, then pays. Pull-to-refresh calls the
 * presenter's loadInfo, and bindInfo fills the form from an Info. The small listener classes in
 * this package read and write the package-private fields reward, number, totalPrice and numberText
 * directly, then call updateTotal. That method is the single place that redraws the total and
 * enables the pay button. Most form views live in a ViewStub that is inflated on the first
 * bindInfo, so they are null before that call.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.dialog.DialogListener;
import com.zw.yixi.entity.Address;
import com.zw.yixi.entity.Reward;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.crowdfunding.support.SupportActivity;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.MoneyFormatter;
import com.zw.yixi.weiget.NoScrollListView;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 众筹支持界面
 */
public class CrowdfundingSupportFragment extends BaseMvpFragment<SupportPresenter> {

    private TitleBar titleBar;
    /**
     * Package-private so the posted runnables can trigger and finish refreshes on it.
     */
    PtrFrameLayout refreshLayout;
    /**
     * Read by SupportPtrHandler, which allows a pull only while the content is scrolled to the
     * top.
     */
    ScrollView scrollView;

    /**
     * Inflated once in bindInfo, and the form fields below are looked up from the result.
     */
    private ViewStub layoutStub;
    private NoScrollListView rewardListView;
    private FrameLayout numberFrame;
    /**
     * Alternative children of numberFrame, each inflated lazily on first use and then reused when
     * the reward type changes.
     */
    private View numberView, customPriceView;
    TextView numberText;
    private EditText customPriceEdit;
    private NoScrollListView paymentListView;
    private LinearLayout addressLayout;
    private TextView nameAndPhoneText, addressText;
    EditText commentEdit;
    private TextView totalPriceText, payButton;

    /**
     * The same list instance is handed to RewardAdapter, so reloads clear and refill it in place
     * instead of replacing it.
     */
    ArrayList<Reward> rewards = new ArrayList<>();
    /**
     * Filled only once, when paymentAdapter is first created in bindInfo.
     */
    ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    RewardAdapter rewardAdapter;
    PaymentMethodAdapter paymentAdapter;

    /**
     * 当前所选的奖励
     */
    Reward reward;

    /**
     * 选择的奖励数量
     */
    int number;

    /**
     * 总价
     */
    double totalPrice;

    /**
     * 当前所选的支付方式
     */
    PaymentMethod paymentMethod;
    /**
     * 当前所选的收货地址
     */
    Address address;
    /**
     * 是否已经加载过数据
     */
    private boolean loaded;

    /**
     * 支付完成后回调
     */
    private DialogListener payCallback = new SupportPayCallback(this);

    /**
     * Looks up only the views outside the stub, which exist before any data arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_support_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        scrollView = (ScrollView) view.findViewById(R.id.sv_frame);
        layoutStub = (ViewStub) view.findViewById(R.id.vs_crowdfunding_support_layout);
        totalPriceText = (TextView) view.findViewById(R.id.tv_total_price);
        payButton = (TextView) view.findViewById(R.id.tv_immediate_pay);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new SupportTitleBarListener(this));

        // 下拉刷新
        Context context = getContext();
        // Material-style pull header, wired both as the header view and as a UI handler so it can
        // animate during pulls.
        in.srain.cube.views.ptr.header.MaterialHeader header = new in.srain.cube.views.ptr.header.MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Posting defers autoRefresh until the layout is attached. The PtrHandler set below is
        // already in place when the runnable runs, so onRefreshBegin reaches the presenter.
        refreshLayout.post(new AutoRefreshRunnable(this));
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(new SupportPtrHandler(this));

        // 立即支付
        payButton.setOnClickListener(new SubmitClickListener(this));
        // Stays unclickable until bindInfo finds at least one reward.
        payButton.setClickable(false);

        // 查看设置支付回调
        if (savedInstanceState != null) {
            ConfirmDialog dialog = (ConfirmDialog) getFragmentManager().findFragmentByTag
                    ("pay_success_dialog");
            if (dialog != null) {
                dialog.setDialogListener(payCallback);
            }
        }
    }

    /**
     * 设置标题名称
     *
     * @param title 标题
     */
    void setTitle(CharSequence title) {
        titleBar.setTitle(title);
    }

    /**
     * 自动刷新
     */
    void completeRefresh() {
        // Posted so that RefreshCompleteRunnable runs on the layout's message queue after the
        // current work.
        refreshLayout.post(new RefreshCompleteRunnable(this));
    }

    /**
     * 绑定信息
     */
    void bindInfo(Info info) {
        // Only the first call inflates the stub and attaches the list and address listeners. Later
        // calls reuse those views.
        if (!loaded) {
            loaded = true;
            View layout = layoutStub.inflate();
            rewardListView = (NoScrollListView) layout.findViewById(R.id.nslv_reward_list);
            TextView noRewardsView = (TextView) layout.findViewById(R.id.tv_no_rewards);
            numberFrame = (FrameLayout) layout.findViewById(R.id.fl_support_number_frame);
            paymentListView = (NoScrollListView) layout.findViewById(R.id.nslv_payment_method_list);
            addressLayout = (LinearLayout) layout.findViewById(R.id.rl_address_info);
            nameAndPhoneText = (TextView) layout.findViewById(R.id.tv_name_and_phone);
            addressText = (TextView) layout.findViewById(R.id.tv_address);
            commentEdit = (EditText) layout.findViewById(R.id.et_comment);

            rewardListView.setEmptyView(noRewardsView);
            rewardListView.setOnItemClickListener(new RewardClickListener(this));
            addressLayout.setOnClickListener(new AddressClickListener(this));
        }

        // Each bind resets the form to the first reward, the first payment method and the address
        // carried by the Info.
        rewards.clear();
        rewards.addAll(info.getGoodsList());
        if (rewardAdapter == null) {
            rewardAdapter = new RewardAdapter(this, rewards);
            rewardListView.setAdapter(rewardAdapter);
        } else {
            // On a reload the highlighted row is reset to 0, matching reward = rewards.get(0)
            // below.
            rewardAdapter.setSelectedPosition(0);
            rewardAdapter.notifyDataSetChanged();
        }
        // With no rewards, the whole form below the list is hidden, the total is cleared and there
        // is nothing to pay for.
        if (rewards.size() == 0) {
            reward = null;
            totalPriceText.setText(null);
            payButton.setClickable(false);
            numberFrame.setVisibility(View.GONE);
            paymentListView.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            commentEdit.setVisibility(View.GONE);
        } else {
            payButton.setClickable(true);
            numberFrame.setVisibility(View.VISIBLE);
            paymentListView.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            commentEdit.setVisibility(View.VISIBLE);
            reward = rewards.get(0);
            // Reward type 2 gets the free amount field, and any other type gets the quantity
            // stepper. Both calls reset number and totalPrice.
            if (reward.getType() == 2) {
                showCustomPriceInput();
            } else {
                showNumberSelector();
            }
            // The payment list is built only once, holding a single WeChat Pay entry.
            if (paymentAdapter == null) {
                paymentMethods.add(new PaymentMethod(R.drawable.ic_payment_method_wx_pay, getString(R.string
                        .wx_pay), 1));
                paymentAdapter = new PaymentMethodAdapter(this, paymentMethods);
                paymentListView.setAdapter(paymentAdapter);
                paymentListView.setOnItemClickListener(new PaymentClickListener(this));
            }
            if (paymentMethods.size() > 0) {
                paymentMethod = paymentMethods.get(0);
            } else {
                paymentMethod = null;
                paymentListView.setVisibility(View.GONE);
            }
            address = info.getReceiptInfo();
            // With no saved address, the name line shows a fill-in prompt and the address line is
            // hidden until setAddress supplies one.
            if (address == null) {
                nameAndPhoneText.setText(R.string.please_fill_in_address);
                addressText.setVisibility(View.GONE);
            } else {
                addressText.setVisibility(View.VISIBLE);
                nameAndPhoneText.setText(address.getRname() + " (" + address.getPhone() + ")");
                addressText.setText(address.getAddress());
            }
        }
    }

    /**
     * 显示数量选择
     */
    final void showNumberSelector() {
        // Listeners are attached only when the view is first inflated, so swapping back and forth
        // never stacks duplicate listeners.
        if (numberView == null) {
            numberView = LayoutInflater.from(getContext()).inflate(R.layout.crowdfunding_support_number_layout,
                    numberFrame, false);
            TextView minusText = (TextView) numberView.findViewById(R.id.tv_minus);
            numberText = (TextView) numberView.findViewById(R.id.tv_number);
            TextView plusText = (TextView) numberView.findViewById(R.id.tv_plus);
            minusText.setOnClickListener(new MinusClickListener(this));
            plusText.setOnClickListener(new PlusClickListener(this));
        }
        // The frame holds exactly one child. The view is swapped in only when a different one is
        // showing.
        if (numberFrame.getChildCount() > 0) {
            if (numberFrame.getChildAt(0) != numberView) {
                numberFrame.removeAllViews();
                numberFrame.addView(numberView);
            }
        } else {
            numberFrame.addView(numberView);
        }
        // For example, getNum() 0 gives number 0 and total 0, so pay is disabled. getNum() 5 or -1
        // gives number 1 and total equal to getPrice().
        number = reward.getNum() != 0 ? 1 : 0;  // 奖励剩余为0则数量则默认为0,否则为1
        numberText.setText(String.valueOf(number));
        totalPrice = number != 0 ? reward.getPrice() : 0d;
        updateTotal();
    }

    /**
     * 显示自定义价格输入
     */
    final void showCustomPriceInput() {
        if (customPriceView == null) {
            customPriceView = LayoutInflater.from(getContext()).inflate(R.layout
                    .crowdfunding_support_custom_price_layout, numberFrame, false);
            customPriceEdit = (EditText) customPriceView.findViewById(R.id.et_custom_price);
            customPriceEdit.addTextChangedListener(new CustomPriceWatcher(this));
        }
        if (numberFrame.getChildCount() > 0) {
            if (numberFrame.getChildAt(0) != customPriceView) {
                numberFrame.removeAllViews();
                numberFrame.addView(customPriceView);
            }
        } else {
            numberFrame.addView(customPriceView);
        }
        // Clearing the text fires CustomPriceWatcher, which also sets totalPrice to 0 and calls
        // updateTotal.
        customPriceEdit.setText(null);
        // A free amount counts as a single unit, and totalPrice holds the amount itself.
        number = 1;
        totalPrice = 0d;
        updateTotal();
    }

    /**
     * 更新合计
     */
    final void updateTotal() {
        // The formatted amount is inserted into the summation_format resource and parsed as HTML,
        // so that string may carry markup.
        Spanned spanned = Html.fromHtml(String.format(getString(R.string.summation_format), MoneyFormatter.format(totalPrice)));
        totalPriceText.setText(spanned);
        // Pay is enabled only for a positive total. This is separate from the clickable flag that
        // bindInfo sets.
        payButton.setEnabled(totalPrice > 0d);
    }

    /**
     * 显示提示框
     *
     * @param message 提示内容
     */
    void showPromptDialog(String message) {
        // Shown under the tag prompt_dialog, and used by PlusClickListener for limit messages.
        ConfirmDialog.builder().setPositiveText(getString(R.string.ok))
                .setTitle(getString(R.string.prompt))
                .setMessage(message)
                .build()
                .show(getFragmentManager(), "prompt_dialog");
    }

    /**
     * 设置地址信息
     *
     * @param address 地址信息
     */
    void setAddress(Address address) {
        // Expects a non-null address, since its fields are read right away. It also re-shows the
        // address line that bindInfo hides when no address exists.
        this.address = address;
        addressText.setVisibility(View.VISIBLE);
        nameAndPhoneText.setText(this.address.getRname() + " (" + this.address.getPhone() + ")");
        addressText.setText(this.address.getAddress());
    }

    /**
     * 发送支付请求
     *
     * @param wxApi 授权api实例
     * @param req   支付Request
     */
    void sendPayRequest(IWXAPI wxApi, PayReq req) {
        wxApi.sendReq(req);
    }

    /**
     * 显示支付成功对话框
     */
    void showPaySuccessDialog() {
        // The tag pay_success_dialog must match the lookup in onActivityCreated, or the callback
        // is lost after recreation.
        ConfirmDialog.builder()
                .setPositiveText(getString(R.string.view_orders))
                .setNegativeText(getString(R.string.cancel))
                .setTitle(getString(R.string.prompt))
                .setMessage(getString(R.string.payment_is_successful))
                .build()
                .setDialogListener(payCallback)
                .show(getFragmentManager(), "pay_success_dialog");
    }

    /**
     * 返回到订单界面
     */
    void backToOrders() {
        // Opens SupportActivity, then closes this screen's host so that back does not return to
        // the paid form.
        navigateTo(SupportActivity.class);
        getHostActivity().onBackPressed();
    }
}
