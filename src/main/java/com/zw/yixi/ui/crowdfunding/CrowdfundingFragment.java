/*
 * Shows the crowdfunding list with pull-to-refresh and load-more paging, and is the view side of
 * CrowdfundingPresenter. onCreateView only finds the views; onActivityCreated wires the refresh
 * header, the list and the listeners, and then posts an automatic first refresh. Results return
 * through showRefresh (replace all) or appendItems (add a page), and finishRefresh ends the
 * spinner. crowdfundingList is the one list shared with the adapter and the item click listener,
 * so it must only be changed here, followed by the matching notify call.
 */
package com.zw.yixi.ui.crowdfunding;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.search.SearchActivity;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.SpaceItemDecoration;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Arrays;

public class CrowdfundingFragment extends BaseMvpFragment<CrowdfundingPresenter> {

    private TitleBar titleBar;
    PtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    /**
     * Shared by reference with the adapter and ItemClickListener; a position from a click indexes
     * straight into it.
     */
    ArrayList<Crowdfunding> crowdfundingList = new ArrayList<>();
    private CrowdfundingAdapter adapter;

    /**
     * Created at field init and attached in onActivityCreated; it asks the presenter for the next
     * page near the end of the list.
     */
    private RecyclerView.OnScrollListener scrollListener = new ListScrollListener(this);
    private OnItemClickCallback itemClickListener = new ItemClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_crowdfunding_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.crowdfunding);
        titleBar.setMenuIcon(R.drawable.ic_search);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));
        Context context = getContext();
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        // The header needs the frame to drive its animation, and it must also be added as a UI
        // handler so it receives pull and refresh events.
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // post runs the auto refresh only after onActivityCreated has returned, so the PtrHandler
        // set on the next line is already in place when the refresh starts.
        refreshLayout.post(new AutoRefreshRunnable(this));
        refreshLayout.setPtrHandler(new PtrRefreshHandler(this));

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new CrowdfundingAdapter(this, crowdfundingList);
        adapter.setItemClickCallback(itemClickListener);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Posted so that refreshComplete runs on the layout's UI queue, after any pending layout work.
     */
    void finishRefresh() {
        refreshLayout.post(new RefreshCompleteRunnable(this));
    }

    void showToast2(String message) {
        ToastUtils.showShort(message);
    }

    void showRefresh(Crowdfunding[] array) {
        // A full reload: old rows are dropped, and notifyDataSetChanged redraws every row.
        crowdfundingList.clear();
        crowdfundingList.addAll(Arrays.asList(array));
        adapter.notifyDataSetChanged();
    }

    void appendItems(Crowdfunding[] array) {
        // Old size marks where the new rows start: with 20 rows and 20 new items, rows 20 to 39
        // are reported as inserted.
        int start = crowdfundingList.size();
        crowdfundingList.addAll(Arrays.asList(array));
        adapter.notifyItemRangeInserted(start, array.length);
    }

    void openSearch() {
        navigateTo(SearchActivity.class);
    }

}
