/*
 * Shows rewards in a RecyclerView by reading rows straight from the list it is given, and hands
 * row creation, binding and recycling to RewardViewHolder. The list is shared with the fragment,
 * so the fragment must call the adapter's notify methods after it changes that list.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zw.yixi.entity.Reward;

import java.util.ArrayList;

class RewardAdapter extends RecyclerView.Adapter {
    private Fragment fragment;
    private ArrayList<Reward> rewards;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((RewardViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RewardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Keeps the caller's list reference, so later changes the fragment makes to that list are what
     * getItemCount and bindHolder see.
     */
    RewardAdapter(Fragment fragment, ArrayList<Reward> rewards) {
        this.fragment = fragment;
        this.rewards = rewards;
    }

    public RewardViewHolder createHolder(ViewGroup parent, int viewType) {
        return RewardViewHolder.create(parent);
    }

    public void bindHolder(RewardViewHolder holder, int position) {
        holder.bind(fragment, rewards.get(position));
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    /**
     * Runs the base recycling first, then releases the row's image through clearImage so a reused
     * row does not keep the old picture.
     */
    public void recycleHolder(RewardViewHolder holder) {
        super.onViewRecycled(holder);
        holder.clearImage();
    }
}
