/*
 * Shows one category's project list: a pull-to-refresh layout with a Material header around a
 * ListView, an optional loading footer for paging, and an empty-text view. CrowdfundingController
 * calls the show and schedule methods, and the listeners and posted tasks built here read the
 * package-visible fields back. items is the adapter's backing list, so each change to it is
 * followed by notifyDataSetChanged.
 */
package com.zw.yixi.ui.categories.category;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.LazyFragment;
import com.zw.yixi.ui.crowdfunding.detail.DetailRouter;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.LoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Arrays;

public class CrowdfundingFragment extends LazyFragment<CrowdfundingController> {
    PtrFrameLayout refreshLayout;
    ListView listView;
    private TextView emptyView;
    LoadingView loadingFooter;
    private CrowdfundingAdapter adapter;
    ArrayList<Crowdfunding> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categories_category_view, container, false);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        listView = (ListView) view.findViewById(R.id.lv_crowdfunding_list);
        emptyView = (TextView) view.findViewById(R.id.tv_no_project);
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
        // Padding of 15dp above and 10dp below the spinner, converted to pixels for this screen's
        // density.
        header.setPadding(0, DisplayUtil.dpToPx(context, 15f), 0, DisplayUtil.dpToPx(context, 10f));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PullRefreshHandler(this));
        adapter = new CrowdfundingAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new CrowdfundingScrollListener(this));
        listView.setOnItemClickListener(new CrowdfundingClickListener(this));
        // A recreated page with no rows shows the empty text right away instead of a blank list.
        if (savedInstanceState != null && items.size() == 0) {
            showEmptyView();
        }
    }

    /**
     * Both schedule methods post to the refresh layout, so the header change runs on a later pass
     * of the main thread's queue rather than inside the current callback.
     */
    void scheduleRefreshComplete() {
        refreshLayout.post(new StopRefreshTask(this));
    }

    void scheduleAutoRefresh() {
        refreshLayout.post(new StartRefreshTask(this));
    }

    void showRetry() {
        // Assumes loadingFooter exists, which showFirstPage ensures whenever a full page made
        // load-more possible.
        loadingFooter.stopLoading();
        loadingFooter.setText(R.string.click_to_refresh);
        loadingFooter.setClickable(true);
    }

    void showFirstPage(Crowdfunding[] projects) {
        // Removing the old footer first keeps a refresh from stacking a second one. When the new
        // page is short, none is added, so the list shows no footer.
        if (loadingFooter != null) {
            listView.removeFooterView(loadingFooter);
        }
        // A full page may have more after it, so add a load-more footer
        if (projects.length == 20) {
            loadingFooter = new LoadingView(getContext());
            loadingFooter.setText(R.string.loading);
            loadingFooter.setOnClickListener(new FooterRetryClickListener(this));
            loadingFooter.setClickable(false);
            listView.addFooterView(loadingFooter);
        }
        items.clear();
        items.addAll(Arrays.asList(projects));
        adapter.notifyDataSetChanged();
    }

    void appendItems(Crowdfunding[] projects) {
        items.addAll(Arrays.asList(projects));
        adapter.notifyDataSetChanged();
    }

    void hideFooter() {
        if (loadingFooter != null) {
            listView.removeFooterView(loadingFooter);
        }
    }

    void showEmptyView() {
        // setEmptyView makes the ListView show emptyView itself whenever the adapter has no rows.
        listView.setEmptyView(emptyView);
    }

    void openDetail(int projectId, String projectTitle) {
        new DetailRouter(this)
                .withProject(projectId, projectTitle).start();
    }
}
