/*
 * List adapter for rewards with one selected position, which RewardClickListener moves. Each bound
 * row's check mark comes from comparing its position with that selection.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.entity.Reward;
import com.zw.yixi.ui.base.BaseListAdapter;

import java.util.ArrayList;

class RewardAdapter extends BaseListAdapter<RewardHolder, Reward> {
    /**
     * Starts at 0, so the first reward shows as chosen before any tap.
     */
    private int selectedPosition = 0;

    RewardAdapter(Fragment fragment, ArrayList<Reward> data) {
        super(fragment, data);
    }

    @Override
    protected RewardHolder onCreateViewHolder(ViewGroup parent, int position) {
        return RewardHolder.create(parent);
    }

    @Override
    protected void onBindViewHolder(RewardHolder holder, int position) {
        holder.setSelected(selectedPosition == position);
    }

    void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    boolean isSelected(int position) {
        return selectedPosition == position;
    }
}
