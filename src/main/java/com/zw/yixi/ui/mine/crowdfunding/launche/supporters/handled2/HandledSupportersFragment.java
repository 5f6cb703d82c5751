/*
 * Lists a project's handled supporters with pull-to-refresh and load-on-scroll, and opens an
 * order's detail when a row is tapped. The presenter drives it. It requests refreshes through
 * startRefreshing, which makes the pull layout call the refresh handler. It hands loaded pages to
 * setSupporters or appendSupporters, which change the list the adapter was built on. Scroll and
 * click events reach the presenter through small listener classes that hold this fragment.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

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

import org.greenrobot.eventbus.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class HandledSupportersFragment extends LazyFragment<HandledSupportersPresenter> {

    /**
     * Package-private so the refresh handler and refresh tasks can reach it. layoutManager is
     * package-private for the handler's top-of-list check.
     */
    PtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private SupporterListAdapter adapter;
    /**
     * The one list shared with the adapter. It is changed in place and never replaced, because the
     * adapter keeps this reference.
     */
    private ArrayList<Supporter> supporters = new ArrayList<>();
    /**
     * Holds this fragment and calls into its presenter on each scroll.
     */
    private RecyclerView.OnScrollListener scrollListener = new SupporterScrollListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_launche_supporters_handled_view,
                container, false);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_support_handled_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Context context = getContext();
        // The header is built in code: the color array sets its progress colors, and the padding
        // puts 15dp above it and 10dp below it.
        in.srain.cube.views.ptr.header.MaterialHeader header = new in.srain.cube.views.ptr.header.MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        // The header serves as both the header view and a UI handler, so it follows the layout's
        // pull and refresh states.
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Both a user pull and autoRefresh from startRefreshing end in the presenter's onRefresh.
        refreshLayout.setPtrHandler(new SupporterRefreshHandler(this));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration());

        // Because the adapter is built on the shared list, setSupporters and appendSupporters only
        // need to notify it.
        adapter = new SupporterListAdapter(this, supporters);
        adapter.setListener(new SupporterClickForwarder(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter listens for handled orders from its first load until the tab goes away.
        if (EventBus.getDefault().isRegistered(getPresenter())) {
            // Guarded by isRegistered, so a tab whose presenter never resumed skips the unregister
            // call.
            EventBus.getDefault().unregister(getPresenter());
        }
    }

    void startRefreshing() {
        // Posted so the refresh starts from the layout's message queue on the main thread rather
        // than inside the caller.
        refreshLayout.post(new StartRefreshTask(this));
    }

    void stopRefreshing() {
        refreshLayout.post(new StopRefreshTask(this));
    }

    void setSupporters(Supporter[] loadedSupporters) {
        // Replaces the contents in place. An empty array leaves an empty list.
        supporters.clear();
        supporters.addAll(Arrays.asList(loadedSupporters));
        adapter.notifyDataSetChanged();
    }

    void appendSupporters(Supporter[] loadedSupporters) {
        int oldCount = supporters.size();
        supporters.addAll(Arrays.asList(loadedSupporters));
        // The range starts at the first new index and counts the new rows. With 20 old rows and 20
        // new ones it passes 20 and 20.
        adapter.notifyItemRangeInserted(oldCount, loadedSupporters.length);
    }

    void openDetail(Supporter supporter) {
        // The supporter's id identifies the order on the detail screen.
        new DetailLauncher(this)
                .forEntityOrder(supporter.getId())
                .launch();
    }
}
