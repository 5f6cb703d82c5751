package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;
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
import in.srain.cube.views.ptr.a.a_2;
import in.srain.cube.views.ptr.c_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the project's rewards in a pull-to-refresh list. rewards is the same list the adapter
 * reads, so it changes only through setRewards and appendRewards.
 */
public class RewardFragment extends BaseMvpFragment<RewardPresenter> {
    private TitleBar titleBar;
    PtrFrameLayout refreshLayout;
    private RecyclerView rewardList;
    LinearLayoutManager layoutManager;
    private RewardAdapter adapter;
    ArrayList<Reward> rewards = new ArrayList<>();
    private ex scrollListener = new RewardScrollListener(this);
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
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        titleBar.setTitle(R.string.setup_reward);
        titleBar.setNavEnable(true);
        titleBar.setMenu(R.string.add);
        titleBar.setOnTitleBarListener(new RewardTitleBarListener(this));
        final Context context = j();
        a_2 header = new a_2(context);
        header.setColorSchemeColors(l().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new c_2(-1, -2));
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        // Posted, so the first refresh runs after this setup returns and the view is attached.
        refreshLayout.post(new RewardAutoRefreshTask(this));
        refreshLayout.setPtrHandler(new RewardPtrHandler(this));
        layoutManager = new LinearLayoutManager(j());
        rewardList.setLayoutManager(layoutManager);
        rewardList.a(new DividerItemDecoration());
        adapter = new RewardAdapter(this, rewards);
        rewardList.a(scrollListener);
        rewardList.setAdapter(adapter);
        // Reattach the listener to a type dialog restored after recreation
        if (savedInstanceState != null) {
            TypeSelectDialog dialog = (TypeSelectDialog)
                    m().a("add_reward_select_dialog");
            if (dialog != null) {
                // The titles have to be built first, because RewardTypeListener compares against
                // entityTitle and a recreated fragment has not set it yet.
                initTypeTitles();
                dialog.setTypeListener(typeListener);
            }
        }
    }

    void finishRefresh() {
        refreshLayout.post(new RewardRefreshCompleteTask(this));
    }

    void setRewards(Reward[] rewards) {
        this.rewards.clear();
        this.rewards.addAll(Arrays.asList(rewards));
        this.adapter.e();
    }

    void appendRewards(Reward[] rewards) {
        int start = this.rewards.size();
        this.rewards.addAll(Arrays.asList(rewards));
        // With 20 rows shown and 5 arriving, start is 20 and the second argument is 24, the last
        // new index.
        this.adapter.b(start, this.rewards.size() - 1);
    }

    void showRewardTypeDialog() {
        initTypeTitles();
        // This tag must match the lookup in d(), or a dialog restored after recreation loses its
        // listener.
        TypeSelectDialog.newInstance(typeTitles)
                .setTypeListener(typeListener)
                .a(m(), "add_reward_select_dialog");
    }

    /**
     * Built once, then reused. entityTitle is also the value RewardTypeListener matches selections
     * against.
     */
    private void initTypeTitles() {
        if (typeTitles == null) {
            entityTitle = a(R.string.entity_reward);
            loveTitle = a(R.string.love_reward);
            typeTitles = new CharSequence[]{
                    entityTitle,
                    loveTitle
            };
        }
    }

    void openEntityRewardEditor(int projectId) {
        new AddRouteBuilder(this)
                .forEntityReward(projectId)
                .start();
    }

    void openLoveRewardEditor(int projectId) {
        new AddRouteBuilder(this)
                .forLoveReward(projectId)
                .start();
    }
}
