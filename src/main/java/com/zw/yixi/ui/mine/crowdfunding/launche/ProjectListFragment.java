/*
 * View of the project list: it builds the title bar, the pull-to-refresh header and the
 * RecyclerView, and hands user actions to ProjectPresenter through small listener objects that
 * hold this fragment. Loaded pages come back through showProjects, which replaces the shared list,
 * or appendProjects, which adds to it, and the adapter reads that same list. The open methods
 * start other screens for a given project id. The views exist only after onCreateView, and
 * everything that uses them is wired in onActivityCreated.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.crowdfunding.detail.DetailRouter;
import com.zw.yixi.ui.mine.crowdfunding.launche.dynamic.DynamicLauncher;
import com.zw.yixi.ui.mine.crowdfunding.launche.reward.RewardLaunchBuilder;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersNavigator;
import com.zw.yixi.ui.web.WebLauncher;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.SpaceItemDecoration;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我发起的众筹
 */
public class ProjectListFragment extends BaseMvpFragment<ProjectPresenter> {

    private TitleBar titleBar;

    PtrFrameLayout refreshLayout;

    private RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    private ProjectAdapter adapter;
    /**
     * This one list is shared with the adapter; in this class only showProjects and appendProjects
     * change it.
     */
    private ArrayList<Project> projects = new ArrayList<>();
    private OnProjectClickListener detailListener = new ProjectClickListener(this);
    /**
     * Also given to a manage dialog found again after recreation, because the dialog's own
     * reference is not kept in its saved state.
     */
    ProjectManageListener manageListener = new ManageActionListener(this);
    private OnManageClickListener manageClickListener = new ManageDialogListener(this);

    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates and looks up views; listeners and the adapter are attached in
        // onActivityCreated, after these fields are set.
        View view = inflater.inflate(R.layout.crowdfunding_launche_view,
                container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id
                .pfl_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id
                .rv_launche_project_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.launche_crowdfunding);
        titleBar.setNavEnable(true);
        titleBar.setMenu(R.string.add);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        // 设置刷新控件的各项参数
        Context context = getContext();
        // The header is both the frame's header view and a registered UI handler; the handler
        // registration is what feeds it the pull and refresh state.
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array
                .refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0,
                DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Posted, so the task runs later from the main thread's queue after this method returns,
        // by which time the adapter below is attached.
        refreshLayout.post(new AutoRefreshTask(this));
        refreshLayout.setPtrHandler(new ListRefreshHandler(this));

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new ProjectAdapter(this, projects);
        adapter.setDetailListener(detailListener);
        adapter.setManageClickListener(manageClickListener);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);

        // After recreation the fragment manager restores the dialog tagged project_manage_dialog,
        // but its manageListener field is a plain reference that is not saved, so it is set again
        // here; without this a dialog button would reach a null listener.
        if (savedInstanceState != null) {
            ProjectManageDialog dialog = (ProjectManageDialog) getFragmentManager()
                    .findFragmentByTag("project_manage_dialog");
            if (dialog != null) {
                dialog.setManageListener(manageListener);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the reload hook, which onPause leaves registered.
        getPresenter().onDestroy();
    }

    void finishRefresh() {
        // Posted, so the refresh completion runs later on the main thread rather than inside the
        // calling callback.
        refreshLayout.post(new RefreshCompleteTask(this));
    }

    void showProjects(Project[] projects) {
        // Replaces every row and redraws the whole list; this path is used when a refresh loads
        // page 1.
        this.projects.clear();
        this.projects.addAll(Arrays.asList(projects));
        this.adapter.notifyDataSetChanged();
    }

    void appendProjects(Project[] projects) {
        // Start is the old size: with 20 rows and 15 new ones, rows 20 to 34 are reported as
        // inserted, so existing rows are not rebound.
        int start = this.projects.size();
        this.projects.addAll(Arrays.asList(projects));
        this.adapter.notifyItemRangeInserted(start,
                projects.length);
    }

    /**
     * Each open method hands the project to a builder that starts another screen from this
     * fragment.
     */
    void openProjectDetail(int projectId, String name) {
        new DetailRouter(this)
                .withProject(projectId, name)
                .start();
    }

    void openWeb(String url) {
        new WebLauncher(this)
                .withUrl(url)
                .start();
    }

    void openSupporters(int projectId) {
        new SupportersNavigator(this)
                .forProject(projectId)
                .start();
    }

    void openDynamics(int projectId) {
        new DynamicLauncher(this)
                .withProjectId(projectId)
                .start();
    }

    void openRewardManage(int projectId) {
        new RewardLaunchBuilder(this)
                .withProjectId(projectId)
                .start();
    }
}
