package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Handled tab: a pull-to-refresh list of supporters, paged 20 at a time. Tapping a row opens that
 * order's detail.
 */
public class HandledSupportersFragment extends LazyFragment<HandledSupportersPresenter> {

    PtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private SupporterListAdapter adapter;
    /**
     * This one list is shared with the adapter. Only setSupporters and appendSupporters change it,
     * and each then calls the adapter.
     */
    private ArrayList<Supporter> supporters = new ArrayList<>();
    private ex scrollListener = new SupporterScrollListener(this);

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
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        Context context = j();
        in.srain.cube.views.ptr.a.a_2 header = new in.srain.cube.views.ptr.a.a_2(context);
        header.setColorSchemeColors(l().getIntArray(R.array.refresh_progress_colors));
        // -1 and -2 are the usual Android values for match-parent width and wrap-content height.
        header.setLayoutParams(new in.srain.cube.views.ptr.c_2(-1, -2));
        // The padding is given in dp, 15 on top and 10 at the bottom, and converted to pixels for
        // this screen.
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new SupporterRefreshHandler(this));
        layoutManager = new LinearLayoutManager(j());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.a(new DividerItemDecoration());

        adapter = new SupporterListAdapter(this, supporters);
        adapter.setListener(new SupporterClickForwarder(this));
        recyclerView.setAdapter(adapter);

        recyclerView.a(scrollListener);
    }

    void startRefreshing() {
        // Posted to the layout's queue, so it runs on the UI thread whichever thread calls.
        refreshLayout.post(new StartRefreshTask(this));
    }

    void stopRefreshing() {
        refreshLayout.post(new StopRefreshTask(this));
    }

    /**
     * Replaces the whole list with a refresh result.
     */
    void setSupporters(Supporter[] loadedSupporters) {
        supporters.clear();
        supporters.addAll(Arrays.asList(loadedSupporters));
        adapter.e();
    }

    void appendSupporters(Supporter[] loadedSupporters) {
        int oldCount = supporters.size();
        supporters.addAll(Arrays.asList(loadedSupporters));
        // The range runs from the first new index to the last. With 20 old rows and 20 new ones it
        // passes 20 and 39. An empty page passes oldCount and oldCount - 1.
        adapter.b(oldCount, supporters.size() - 1);
    }

    void openDetail(Supporter supporter) {
        // The detail is opened by the supporter's id, not by its orderId.
        new DetailLauncher(this)
                .forPlainOrder(supporter.getId())
                .start();
    }
}
