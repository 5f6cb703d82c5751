/*
 * Builds the refund list screen: a pull-to-refresh header over a ListView with a loading footer.
 * The presenter drives the list through replaceRefunds, appendRefunds, showNoRecord and showEnd,
 * and it drives the header through startRefreshing and stopRefreshing. Views are looked up in
 * onCreateView and wired in onActivityCreated, so none of the other methods may run before that.
 * The listener classes keep a reference to this fragment and read its package-private views and
 * refunds list directly.
 */
package com.zw.yixi.ui.mine.refund;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.refund.detail.OrderResultBuilder;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.LoadingView;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class RefundFragment extends BaseMvpFragment<RefundPresenter> {

    PtrFrameLayout refreshLayout;
    ListView listView;
    LoadingView loadingFooter;

    private RefundAdapter adapter;
    private TitleBar titleBar;

    /**
     * The adapter holds this same list object, so the list is only cleared and refilled in place
     * and never replaced.
     */
    ArrayList<Refund> refunds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.refund_view, container,
                false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        listView = (ListView) view.findViewById(R.id.lv_refund_list);
        // Cleared for each new view so that addLoadingFooter builds a footer for this ListView
        // instead of reusing one from an earlier view.
        loadingFooter = null;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.refund);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new RefundTitleBarListener(this));

        final Context context = getContext();
        final in.srain.cube.views.ptr.header.MaterialHeader header =
                new in.srain.cube.views.ptr.header.MaterialHeader(context);
        header.setColorSchemeColors(getResources()
                .getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 15dp top and 10dp bottom padding give the spinner room inside the header.
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0,
                DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new RefundRefreshHandler(this));
        // The footer exists before addFooterView and is added before setAdapter, which older
        // ListView versions require.
        addLoadingFooter();
        listView.addFooterView(loadingFooter);
        adapter = new RefundAdapter(this, refunds);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new RefundScrollListener(this));
        listView.setOnItemClickListener(new RefundItemClickListener(this));
    }

    private void addLoadingFooter() {
        // The footer is created once for each view.
        if (loadingFooter == null) {
            loadingFooter = new LoadingView(getContext());
            loadingFooter.setText(R.string.loading);
            loadingFooter.setLayoutParams(
                    new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DisplayUtil.dpToPx(getContext(), 36.0F)));
            loadingFooter.startLoading();
            loadingFooter.setGravity(Gravity.CENTER);
        }
    }

    void startRefreshing() {
        // Posted to run later on the UI thread, so a call from onResume reaches a layout that has
        // already been set up.
        refreshLayout.post(new StartRefreshRunnable(this));
    }

    void stopRefreshing() {
        refreshLayout.post(new StopRefreshRunnable(this));
    }

    /**
     * Used for the first page. The list is emptied before the new rows are added, so old rows
     * never stay under the new ones.
     */
    void replaceRefunds(Refund[] newRefunds, boolean hasMore) {
        refunds.clear();
        refunds.addAll(Arrays.asList(newRefunds));
        adapter.notifyDataSetChanged();

        if (!hasMore) {
            showEnd();
        } else {
            // The footer may have been stopped by an earlier showEnd or showNoRecord, so a refresh
            // that has more pages turns the spinner back on.
            loadingFooter.startLoading();
            loadingFooter.setText(R.string.loading);
        }
    }

    /**
     * Used for later pages. When more pages remain, the footer keeps showing whatever state it is
     * already in.
     */
    void appendRefunds(Refund[] newRefunds, boolean hasMore) {
        refunds.addAll(Arrays.asList(newRefunds));
        adapter.notifyDataSetChanged();

        if (!hasMore) {
            showEnd();
        }
    }

    /**
     * Clears the rows and turns the footer into the empty-state message.
     */
    void showNoRecord() {
        refunds.clear();
        adapter.notifyDataSetChanged();
        loadingFooter.stopLoading();
        loadingFooter.setText(R.string.no_refund_record);
    }

    void showEnd() {
        loadingFooter.stopLoading();
        loadingFooter.setText(R.string.is_end);
    }

    /**
     * Only the order id is passed to the detail builder.
     */
    void openDetail(Refund refund) {
        new OrderResultBuilder(this)
                .setOrderSn(refund.getOrderId())
                .sendResult();
    }

}
