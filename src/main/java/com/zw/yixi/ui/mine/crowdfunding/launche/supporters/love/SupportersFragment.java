/*
 * Shows the supporters list as the view for SupportersPresenter, with pull-to-refresh and loading
 * of more pages on scroll. onCreateView finds the refresh layout and the list. onActivityCreated
 * then wires the header, RefreshHandler, layout manager, adapter and ScrollLoadListener, and the
 * presenter's refresh and paging calls rely on that wiring being done. Loaded pages arrive through
 * setSupporters, which replaces the list, or appendSupporters, which adds to it. Both change the
 * list the adapter reads and then notify the adapter. The gesture, scroll and click helper classes
 * reach back into this fragment through its package-private members.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.LazyFragment;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;
import com.zw.yixi.ui.mine.crowdfunding.support.detail.DetailLauncher;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.DividerItemDecoration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Arrays;

public class SupportersFragment extends LazyFragment<SupportersPresenter> {
    /**
     * Package-private because RefreshHandler and the posted refresh tasks use it directly.
     */
    PtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Null until onActivityCreated. RefreshHandler treats null as allowing a pull.
     */
    LinearLayoutManager layoutManager;
    private SupporterAdapter adapter;
    /**
     * Owned here and shared with the adapter, so it is cleared and filled in place and never
     * replaced.
     */
    private ArrayList<Supporter> supporters = new ArrayList<>();
    private RecyclerView.OnScrollListener scrollListener = new ScrollLoadListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_launche_supporters_handled_view, container, false);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_support_handled_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = getContext();
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Top padding of 15 dp and bottom padding of 10 dp, converted to pixels for the device.
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        // Registering the header as a UI handler lets it receive the layout's pull and refresh
        // callbacks and draw its progress.
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new RefreshHandler(this));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration());
        adapter = new SupporterAdapter(this, supporters);
        // Set before setAdapter, so every bound row gets the click bridge.
        adapter.setClickListener(new ItemClickBridge(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    void startRefresh() {
        // Posting defers autoRefresh to the layout's message queue. A call from onResume therefore
        // runs after the current callback returns.
        refreshLayout.post(new AutoRefreshTask(this));
    }

    void finishRefresh() {
        // Posted in the same way as startRefresh, so the refresh indicator closes in queue order
        // after any posted start.
        refreshLayout.post(new RefreshCompleteTask(this));
    }

    void setSupporters(Supporter[] supporters) {
        this.supporters.clear();
        this.supporters.addAll(Arrays.asList(supporters));
        // A full reload notifies the whole data set, because the sizes before and after can
        // differ.
        adapter.notifyDataSetChanged();
    }

    void appendSupporters(Supporter[] supporters) {
        // New items start at the old size. For example, 20 items plus 20 more gives start 20 and
        // a count of 20.
        int start = this.supporters.size();
        this.supporters.addAll(Arrays.asList(supporters));
        adapter.notifyItemRangeInserted(start, supporters.length);
    }

    void openDetail(Supporter supporter) {
        // Opens the detail screen for this supporter's order, using its id.
        new DetailLauncher(this)
                .forPlainOrder(supporter.getId())
                .launch();
    }
}
