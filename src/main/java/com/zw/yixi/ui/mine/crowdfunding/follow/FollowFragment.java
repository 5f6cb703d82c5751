/*
 * Shows the user's followed projects in a RecyclerView inside a pull-to-refresh layout, as
 * FollowPresenter's view. onActivityCreated wires the title bar, a material header, the refresh
 * handler and a scroll listener that requests further pages, then posts a task that starts the
 * first refresh. The presenter answers through setProjects for a refresh, appendProjects for a
 * further page, and finishRefresh to stop the header.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.DividerItemDecoration;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 关注项目Fragment
 */
public class FollowFragment extends BaseMvpFragment<FollowPresenter> {
    private TitleBar titleBar;

    /**
     * Package-visible so the start and stop refresh tasks can drive it.
     */
    PtrFrameLayout ptrLayout;

    private RecyclerView recyclerView;

    /**
     * Read by the pull and scroll listeners; null until onActivityCreated, which FollowPtrHandler
     * checks for.
     */
    LinearLayoutManager layoutManager;

    private FollowAdapter adapter;
    /**
     * The same instance the adapter reads; it is cleared and appended here, so the adapter sees
     * every change.
     */
    private ArrayList<Project> projects = new ArrayList<>();

    private FollowProjectClickCallback clickListener = new FollowProjectClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_follow_project_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        ptrLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_follow_project_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.follow_crowdfunding);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new FollowTitleBarListener(this));
        Context context = getContext();
        in.srain.cube.views.ptr.header.MaterialHeader header = new in.srain.cube.views.ptr.header.MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        PtrFrameLayout.LayoutParams params = new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(params);
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(ptrLayout);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        // Posting defers autoRefresh to a later pass of the UI queue, after this setup, including
        // the handler set on the next line, has finished.
        ptrLayout.post(new FollowStartRefreshTask(this));
        ptrLayout.setPtrHandler(new FollowPtrHandler(this));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration());
        adapter = new FollowAdapter(this, projects);
        adapter.setClickListener(clickListener);
        recyclerView.addOnScrollListener(new FollowLoadMoreScrollListener(this));
        recyclerView.setAdapter(adapter);
    }

    void finishRefresh() {
        // Posted, so refreshComplete runs from the UI queue rather than inside the caller.
        ptrLayout.post(new FollowStopRefreshTask(this));
    }

    void setProjects(Project[] projects) {
        this.projects.clear();
        this.projects.addAll(Arrays.asList(projects));
        adapter.notifyDataSetChanged();
    }

    void appendProjects(Project[] projects) {
        // Example: with 20 rows and 20 new ones, begin is 20 and 20 rows are inserted there.
        int begin = this.projects.size();
        this.projects.addAll(Arrays.asList(projects));
        adapter.notifyItemRangeInserted(begin, projects.length);
    }
}
