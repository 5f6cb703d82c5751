/*
 * Hosts the reward list screen: it builds the title bar, the pull-to-refresh header and the
 * RecyclerView, and sends user input through small listener classes to RewardPresenter, which
 * answers with setRewards, appendRewards or finishRefresh. The rewards list is owned here and
 * shared by reference with RewardAdapter and RewardTitleBarListener, so every change to it must be
 * followed by an adapter notification. Several fields are package-private because the tasks and
 * listeners in this package read them directly.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;
import com.zw.yixi.dialog.TypeSelectDialog;
import com.zw.yixi.dialog.TypeSelectListener;
import com.zw.yixi.entity.Reward;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.crowdfunding.launche.reward.add.AddRouteBuilder;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.DividerItemDecoration;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Arrays;

public class RewardFragment extends BaseMvpFragment<RewardPresenter> {
    private TitleBar titleBar;
    /**
     * Read by RewardAutoRefreshTask and RewardRefreshCompleteTask, so it must be assigned in
     * onCreateView before either task is posted.
     */
    PtrFrameLayout refreshLayout;
    private RecyclerView rewardList;
    /**
     * Read by RewardPtrHandler; it stays null until onActivityCreated, and the handler treats null
     * as allowing a refresh.
     */
    LinearLayoutManager layoutManager;
    private RewardAdapter adapter;
    /**
     * This is the same list instance the adapter reads; replace its contents, never the reference,
     * or the adapter keeps showing the old list.
     */
    ArrayList<Reward> rewards = new ArrayList<>();
    private RecyclerView.OnScrollListener scrollListener = new RewardScrollListener(this);
    /**
     * Set by initTypeTitles and compared by RewardTypeListener to tell the two dialog choices
     * apart.
     */
    CharSequence entityTitle;
    private CharSequence loveTitle;
    private CharSequence[] typeTitles;
    private TypeSelectListener typeListener = new RewardTypeListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.crowdfunding_add_reward_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        rewardList = (RecyclerView) view.findViewById(R.id.rv_reward_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.setup_reward);
        titleBar.setNavEnable(true);
        titleBar.setMenu(R.string.add);
        titleBar.setOnTitleBarListener(new RewardTitleBarListener(this));
        final Context context = getContext();
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Posted rather than called directly, so setPtrHandler below still runs before the
        // automatic refresh begins.
        refreshLayout.post(new RewardAutoRefreshTask(this));
        refreshLayout.setPtrHandler(new RewardPtrHandler(this));
        layoutManager = new LinearLayoutManager(getContext());
        rewardList.setLayoutManager(layoutManager);
        rewardList.addItemDecoration(new DividerItemDecoration());
        // The adapter gets the same rewards list, not a copy.
        adapter = new RewardAdapter(this, rewards);
        rewardList.addOnScrollListener(scrollListener);
        rewardList.setAdapter(adapter);
        // Reattach the listener to a type dialog restored after recreation
        if (savedInstanceState != null) {
            TypeSelectDialog dialog = (TypeSelectDialog)
                    getFragmentManager().findFragmentByTag("add_reward_select_dialog");
            if (dialog != null) {
                // The titles must exist before the restored dialog can report a choice, because
                // RewardTypeListener compares the choice against entityTitle.
                initTypeTitles();
                dialog.setTypeListener(typeListener);
            }
        }
    }

    /**
     * Ends the pull-to-refresh indicator through a posted RewardRefreshCompleteTask instead of
     * calling refreshComplete inline.
     */
    void finishRefresh() {
        refreshLayout.post(new RewardRefreshCompleteTask(this));
    }

    /**
     * Replaces the whole list after a refresh; a full notifyDataSetChanged is used because old and
     * new rows need not line up.
     */
    void setRewards(Reward[] rewards) {
        this.rewards.clear();
        this.rewards.addAll(Arrays.asList(rewards));
        this.adapter.notifyDataSetChanged();
    }

    void appendRewards(Reward[] rewards) {
        int start = this.rewards.size();
        this.rewards.addAll(Arrays.asList(rewards));
        // With 20 rows shown and 5 arriving, start is 20 and the second argument is 5, the count.
        this.adapter.notifyItemRangeInserted(start, rewards.length);
    }

    void showRewardTypeDialog() {
        initTypeTitles();
        // This tag must match the lookup in onActivityCreated(), or a dialog restored after
        // recreation loses its listener.
        TypeSelectDialog.newInstance(typeTitles)
                .setTypeListener(typeListener)
                .show(getFragmentManager(), "add_reward_select_dialog");
    }

    /**
     * Builds the titles once and caches them; RewardTypeListener routes by comparing the chosen
     * text with entityTitle, not by its position.
     */
    private void initTypeTitles() {
        if (typeTitles == null) {
            entityTitle = getString(R.string.entity_reward);
            loveTitle = getString(R.string.love_reward);
            typeTitles = new CharSequence[]{
                    entityTitle,
                    loveTitle
            };
        }
    }

    /**
     * Both editors open through AddRouteBuilder with the project id the presenter read from the
     * model.
     */
    void openEntityRewardEditor(int projectId) {
        new AddRouteBuilder(this)
                .forEntityReward(projectId)
                .launch();
    }

    void openLoveRewardEditor(int projectId) {
        new AddRouteBuilder(this)
                .forLoveReward(projectId)
                .launch();
    }
}
