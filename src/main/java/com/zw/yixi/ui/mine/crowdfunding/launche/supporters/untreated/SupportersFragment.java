/*
 * Shows the untreated supporter list with pull-to-refresh and load-more, sending user actions to
 * SupportersPresenter, which calls back here with results. onActivityCreated relies on
 * onCreateView having run first: it attaches the pull header, RefreshHandler, layout manager,
 * adapter and LoadMoreScrollListener to the views found there. The supporters list is shared with
 * the adapter, so every change goes through setSupporters, appendSupporters or removeSupporter,
 * and each of these sends the matching adapter notification.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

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
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Arrays;

public class SupportersFragment extends LazyFragment<SupportersPresenter> {

    PtrFrameLayout refreshLayout;

    private RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    private SupporterAdapter adapter;

    /**
     * Created once and never replaced, because the adapter keeps this same reference.
     */
    private ArrayList<Supporter> supporters = new ArrayList<>();

    /**
     * Built together with the fragment, with the fragment as its target, and attached to the list
     * in onActivityCreated.
     */
    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_launche_supporters_untreated_view, container, false);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_support_untreated_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = getContext();
        // 创建下拉的头布局, 设置颜色, 布局, 内边距, 然后设置
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adds 15dp of padding above the spinner and 10dp below it, converted to pixels for the
        // current display.
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        // The header is also registered as a UI handler so it receives the pull and refresh
        // progress.
        refreshLayout.addPtrUIHandler(header);
        // 处理刷新事件
        refreshLayout.setPtrHandler(new RefreshHandler(this));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration());
        adapter = new SupporterAdapter(this, supporters);
        adapter.setItemClickListener(new ItemClickForwarder(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter listens for handled orders from its first load until the tab goes away.
        if (EventBus.getDefault().isRegistered(getPresenter())) {
            EventBus.getDefault().unregister(getPresenter());
        }
    }

    void autoRefresh() {
        // Posting defers the refresh to the layout's UI queue, so it runs after the current view
        // work, including when called from the presenter's onResume.
        refreshLayout.post(new AutoRefreshTask(this));
    }

    void refreshComplete() {
        refreshLayout.post(new RefreshCompleteTask(this));
    }

    void setSupporters(Supporter[] supporters) {
        // Refills the shared list in place instead of replacing it, because the adapter holds this
        // list object.
        this.supporters.clear();
        this.supporters.addAll(Arrays.asList(supporters));
        adapter.notifyDataSetChanged();
    }

    void appendSupporters(Supporter[] supporters) {
        // Example: with 20 rows and 20 new ones, start is 20 and 20 rows are inserted.
        int start = this.supporters.size();
        this.supporters.addAll(Arrays.asList(supporters));
        // Only the inserted range is notified, so existing rows aren't rebound.
        adapter.notifyItemRangeInserted(start, supporters.length);
    }

    void openDetail(Supporter supporter) {
        new DetailLauncher(this).forEntityOrder(supporter.getId()).setHandleMode().launch();
    }

    /**
     * 删除指定支持者
     */
    void removeSupporter(String orderId) {
        // Linear search by order id. If no row matches, the loop ends with index equal to the
        // size, which is then turned into -1. Example: with 5 rows and no match, index ends at 5
        // and becomes -1.
        int index = 0;
        for (; index < supporters.size(); index++) {
            if (orderId.equals(supporters.get(index).getOrderId())) {
                break;
            }
        }
        if (index >= supporters.size()) {
            index = -1;
        }
        if (index < 0) {
            // 未找到对应项, 重新请求第一页数据
            getPresenter().requestFirstPage();
        } else {
            // A match removes just that row. A missing id instead refetches the first page, since
            // the shown list no longer agrees with the event.
            supporters.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }
}
