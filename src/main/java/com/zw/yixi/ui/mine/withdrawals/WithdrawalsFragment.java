/*
 * Renders the withdrawals screen: an available-amount header, a record list with pull-to-refresh
 * and a status footer, and a withdraw button. onCreateView only looks up views. onActivityCreated
 * then wires the title bar, refresh header, list and listeners, each of which calls back into the
 * presenter. The presenter pushes results back through showRecords, appendRecords, updateAvailable
 * and the footer methods, which mutate recordList, the list instance shared with the adapter. The
 * start and end of a refresh are posted to the refresh layout as AutoRefreshTask and
 * RefreshCompleteTask.
 */
package com.zw.yixi.ui.mine.withdrawals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.user.verification.VerificationActivity;
import com.zw.yixi.ui.mine.withdrawals.apply.ApplyLauncher;
import com.zw.yixi.ui.mine.withdrawals.bankcard.CardPickerBuilder;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.MoneyFormatter;
import com.zw.yixi.weiget.LoadingView;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class WithdrawalsFragment extends BaseMvpFragment<WithdrawalsPresenter> {

    private TitleBar titleBar;

    /**
     * Package-private so AutoRefreshTask, RefreshCompleteTask and WithdrawalsRefreshHandler can
     * reach it. It is set in onCreateView, so it must not be used before that.
     */
    PtrFrameLayout refreshLayout;

    /**
     * Read by WithdrawalsRefreshHandler to decide whether the list sits at its top.
     */
    ListView listView;

    private View headerView;

    /**
     * Created lazily by ensureFooter on the first footer state, then reused for every later state.
     */
    private LoadingView footerView;

    private RecordAdapter adapter;

    /**
     * This same instance is handed to the adapter, so rows change only by mutating it and calling
     * notifyDataSetChanged. Assigning a new list to the field would leave the adapter showing the
     * old one.
     */
    ArrayList<Record> recordList = new ArrayList<>();

    private TextView availableAmountText;

    private TextView withdrawButton;

    /**
     * Last cash value shown in the header, starting at 0.0. Only updateAvailable changes it, and
     * WithdrawalsClickListener sends it to the presenter.
     */
    double availableAmount;

    /**
     * Kept from the last response and passed to the apply dialog together with the cash.
     */
    private double presentRatio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are only looked up here; they are configured later in onActivityCreated.
        View view = inflater.inflate(R.layout.withdrawals_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        listView = (ListView) view.findViewById(R.id.lv_records_list);
        withdrawButton = (TextView) view.findViewById(R.id.tv_withdrals);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.withdrawals);
        titleBar.setNavEnable(true);
        titleBar.setMenuIcon(R.drawable.ic_bank_card);
        titleBar.setOnTitleBarListener(new WithdrawalsTitleBarListener(this));
        Context context = getActivity();
        // The MaterialHeader serves both as the visible refresh header and as a UI handler. It is
        // linked to the layout through setPtrFrameLayout, setHeaderView and addPtrUIHandler so it
        // can follow the pull.
        in.srain.cube.views.ptr.header.MaterialHeader header = new in.srain.cube.views.ptr.header.MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // A pull or an autoRefresh reaches WithdrawalsRefreshHandler, which asks the presenter for
        // page 1.
        refreshLayout.setPtrHandler(new WithdrawalsRefreshHandler(this));
        initHeaderView();
        // addHeaderView comes before setAdapter, which older Android versions require. The false
        // flag makes the header row non-selectable, and the header shifts list positions by one.
        listView.addHeaderView(headerView, null, false);
        adapter = new RecordAdapter(this, recordList);
        listView.setAdapter(adapter);
        // When scrolling stops near the end, this listener loads the next page.
        listView.setOnScrollListener(new WithdrawalsScrollListener(this));
        withdrawButton.setOnClickListener(new WithdrawalsClickListener(this));
    }

    private void initHeaderView() {
        // The header is inflated once per fragment instance; later calls reuse it. It starts by
        // showing 0.0 formatted as money.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.withdrawals_headerview, listView, false);
            availableAmountText = (TextView) headerView.findViewById(R.id.tv_available_withdrawals_amount);
            // The formatted string goes through Html.fromHtml, so markup in the format resource is
            // rendered, not shown literally.
            String text = String.format(getString(R.string.withdrawals_available_withdrals_amount_format),
                    MoneyFormatter.format(0.0));
            availableAmountText.setText(Html.fromHtml(text));
        }
    }

    void autoRefresh() {
        // Posting runs AutoRefreshTask through the layout's message queue rather than inline. Its
        // autoRefresh then starts the refresh handler, which loads page 1.
        refreshLayout.post(new AutoRefreshTask(this));
    }

    void finishRefresh() {
        refreshLayout.post(new RefreshCompleteTask(this));
    }

    /**
     * If the first record is the same object already shown, the list is kept. Records are compared
     * by reference, not by content. An empty array clears the rows and shows the empty state.
     */
    void showRecords(Record[] records) {
        if (recordList.size() > 0) {
            // Precondition: records is non-null, which WithdrawalsSubscriber guarantees before
            // calling through the presenter.
            if (records.length > 0 && recordList.get(0) == records[0]) {
                return;
            }
            recordList.clear();
        }
        recordList.addAll(Arrays.asList(records));
        adapter.notifyDataSetChanged();
        // 0 records shows the empty message and 1 to 19 records show the end message. A full page
        // of 20, the size WithdrawalsApi requests, shows the loading footer because another page
        // may follow.
        if (records.length == 0) {
            showEmptyState();
        } else if (records.length < 20) {
            showEndFooter();
        } else {
            showLoadingFooter();
        }
    }

    /**
     * Adds a following page after the existing rows with no identity check. The footer rule
     * matches showRecords, except that an empty page shows the end text instead of the empty
     * state.
     */
    void appendRecords(Record[] records) {
        recordList.addAll(Arrays.asList(records));
        adapter.notifyDataSetChanged();
        if (records.length < 20) {
            showEndFooter();
        } else {
            showLoadingFooter();
        }
    }

    /**
     * Loading state: the spinner runs with the loading text while more pages may come.
     */
    private void showLoadingFooter() {
        ensureFooter();
        footerView.startLoading();
        footerView.setText(R.string.loading);
    }

    /**
     * Used for a first page with no records and when the presenter reports no data on a refresh.
     * The transparent selector and disabled footer dividers give the lone message row no press
     * highlight or divider.
     */
    void showEmptyState() {
        ensureFooter();
        footerView.stopLoading();
        footerView.setText(R.string.no_withdrawals_records);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setFooterDividersEnabled(false);
    }

    void showEndFooter() {
        ensureFooter();
        footerView.stopLoading();
        footerView.setText(R.string.is_end);
    }

    /**
     * The footer is created and added to the list only once. Later state changes only switch its
     * spinner and text.
     */
    private void ensureFooter() {
        if (footerView == null) {
            footerView = new LoadingView(getActivity());
            footerView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(getActivity(), 36.0F)));
            int padding = DisplayUtil.dpToPx(getActivity(), 10.0F);
            footerView.setPadding(padding, 0, padding, 0);
            footerView.setGravity(Gravity.CENTER_VERTICAL);
            footerView.setClickable(false);
            listView.addFooterView(footerView);
        }
    }

    void updateAvailable(double cash, double presentRatio) {
        // Exact double comparison: the header text is rebuilt only when cash or ratio differs from
        // the stored values, so a repeat response with the same numbers changes nothing. The ratio
        // is stored even though only cash is displayed.
        if (cash != this.availableAmount || presentRatio != this.presentRatio) {
            this.availableAmount = cash;
            this.presentRatio = presentRatio;
            String text = String.format(getString(R.string.withdrawals_available_withdrals_amount_format),
                    MoneyFormatter.format(cash));
            availableAmountText.setText(Html.fromHtml(text));
        }
    }

    /**
     * presentRatio comes from the last updateAvailable, so the dialog gets 0.0 until a response
     * has arrived.
     */
    void showApplyDialog(double cash) {
        new ApplyLauncher(this)
                .withAmounts(cash, presentRatio)
                .start();
    }

    void goVerification() {
        navigateTo(VerificationActivity.class);
    }

    void openBankCard() {
        new CardPickerBuilder(this)
                .forBrowsing()
                .launch();
    }
}
