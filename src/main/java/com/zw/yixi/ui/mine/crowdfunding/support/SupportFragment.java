/*
 * View side of the supported-projects screen. It owns the pull-to-refresh layout, the RecyclerView
 * and the list behind the adapter. Small listener classes read its package-visible fields and
 * forward user actions to SupportPresenter. Data comes back through setSupports, appendSupports
 * and updateReceiptStatus, which change the shared list in place and notify the adapter. The
 * confirm-receipt flow keeps the chosen order in pendingOrderId while the dialog is open and
 * across saved state.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.dialog.DialogListener;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.crowdfunding.detail.DetailRouter;
import com.zw.yixi.ui.mine.crowdfunding.support.detail.DetailLauncher;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.SpaceItemDecoration;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("WeakerAccess")
public class SupportFragment extends BaseMvpFragment<SupportPresenter> {
    private TitleBar titleBar;

    /**
     * Package-visible so that RefreshStartRunnable and RefreshCompleteRunnable can drive it.
     */
    PtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private SupportProjectAdapter adapter;
    /**
     * Package-visible for PullRefreshHandler and SupportScrollListener; it stays null until
     * onActivityCreated assigns it.
     */
    LinearLayoutManager layoutManager;

    /**
     * The adapter keeps this same list instance, so the list must be changed in place and never
     * replaced.
     */
    private ArrayList<Project> supports = new ArrayList<>();
    private SupportListener adapterListener = new SupportItemListener(this);

    /**
     * Order waiting for confirmation: set when the dialog opens, read by ReceiptDialogListener on
     * the positive click, and kept in the saved state bundle.
     */
    String pendingOrderId;
    private LoadingDialog waitingDialog;
    /**
     * A single instance serves both new dialogs and a dialog that the fragment manager restores.
     */
    private DialogListener receiptDialogListener = new ReceiptDialogListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_support_project_view, container, false);

        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_support_project_list);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initialize the title bar
        titleBar.setTitle(R.string.support_crowdfunding);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        // initialize the refresh layout
        Context context = getContext();
        final MaterialHeader ptrHeader = new MaterialHeader(context);
        ptrHeader.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        ptrHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ptrHeader.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        ptrHeader.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(ptrHeader);
        refreshLayout.addPtrUIHandler(ptrHeader);
        // Posting delays the first automatic refresh until this method has returned, by which time
        // layoutManager and the adapter are set.
        refreshLayout.post(new RefreshStartRunnable(this));
        refreshLayout.setPtrHandler(new PullRefreshHandler(this));

        // initialize the recycler view
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));

        // initialize the adapter
        adapter = new SupportProjectAdapter(this, supports);
        adapter.setListener(adapterListener);
        recyclerView.addOnScrollListener(new SupportScrollListener(this));
        recyclerView.setAdapter(adapter);

        // After recreation, the dialog found under its tag gets the listener attached again. The
        // saved order id is restored so a positive click still confirms the same order.
        if (savedInstanceState != null) {
            pendingOrderId = savedInstanceState.getString("confirm_receipt_ordersn");
            ConfirmDialog receiptDialog = (ConfirmDialog) getFragmentManager().findFragmentByTag("confirm_receipt_dialog");
            if (receiptDialog != null) {
                receiptDialog.setDialogListener(receiptDialogListener);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("confirm_receipt_ordersn", pendingOrderId);
    }

    void finishRefresh() {
        // Posted rather than called directly, so the call runs on the layout's message queue after
        // the current callback.
        refreshLayout.post(new RefreshCompleteRunnable(this));
    }

    void setSupports(Project[] supports) {
        // Clearing and refilling the shared list keeps the adapter's reference valid;
        // notifyDataSetChanged then redraws every row.
        this.supports.clear();
        this.supports.addAll(Arrays.asList(supports));
        adapter.notifyDataSetChanged();
    }

    void appendSupports(Project[] supports) {
        // count is the first new index. With 20 rows plus 20 new ones, 20 rows are inserted at 20.
        int count = this.supports.size();
        this.supports.addAll(Arrays.asList(supports));
        adapter.notifyItemRangeInserted(count, supports.length);
    }

    void openCrowdfundingDetail(int projectId, String projectName) {
        new DetailRouter(this)
                .withProject(projectId, projectName)
                .start();
    }

    void openSupportDetail(int orderId, int orderType) {
        // Order type 1 opens the entity order detail; every other type opens the plain order
        // detail.
        if (orderType == 1) {
            new DetailLauncher(this)
                    .forEntityOrder(orderId)
                    .launch();
        } else {
            new DetailLauncher(this)
                    .forPlainOrder(orderId)
                    .launch();
        }
    }

    void showConfirmReceiptDialog(String orderId) {
        // Stored before the dialog is shown, so ReceiptDialogListener and onSaveInstanceState both
        // see this id.
        pendingOrderId = orderId;
        ConfirmDialog.builder()
                .setTitle(getString(R.string.prompt))
                .setMessage(getString(R.string.confirm_receipt_tip))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel))
                .build()
                .setDialogListener(receiptDialogListener)
                .show(getFragmentManager(), "confirm_receipt_dialog");
    }

    void showWaitingDialog() {
        // Each call creates a new dialog, and the field keeps the latest one for
        // dismissWaitingDialog.
        waitingDialog = LoadingDialog.newInstance((CharSequence) getString(R.string.please_waiting));
        waitingDialog.setMessage(getString(R.string.confirming_receipt));
        waitingDialog.show(getFragmentManager(), "confirm_receipt_waiting_dialog");
    }

    void dismissWaitingDialog() {
        waitingDialog.dismiss();
    }

    void updateReceiptStatus(String orderId) {
        // orderId must not be null, while a row's own id may be null. Each row whose id equals
        // orderId gets status 3, and updatePosition keeps the index of the last such row. It stays
        // -1 when no row matches, and then nothing is redrawn.
        int updatePosition = -1;
        for (int i = 0; i < supports.size(); i++) {
            Project project = supports.get(i);
            if (orderId.equals(project.getOrderId())) {
                project.setDeliveryStatus(3);
                updatePosition = i;
            }
        }

        if (updatePosition != -1) {
            adapter.notifyItemChanged(updatePosition);
        }
    }
}
