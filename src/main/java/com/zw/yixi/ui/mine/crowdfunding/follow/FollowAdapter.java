/*
 * Binds the fragment's project list to rows built by FollowViewHolder, passing each row the
 * fragment for image loading plus the click callback. The fragment owns and mutates the list and
 * sends change notifications.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 关注项目适配器类
 */
class FollowAdapter extends RecyclerView.Adapter<FollowViewHolder> {
    private ArrayList<Project> projects;
    private Fragment fragment;
    private FollowProjectClickCallback clickListener;


    FollowAdapter(Fragment fragment, ArrayList<Project> projects) {
        this.fragment = fragment;
        this.projects = projects;
    }

    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FollowViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(FollowViewHolder holder, int position) {
        holder.bind(fragment, projects.get(position), clickListener);
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    /**
     * Must be set before rows bind; rows bound earlier keep the previous, possibly null, callback.
     */
    void setClickListener(FollowProjectClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onViewRecycled(FollowViewHolder holder) {
        super.onViewRecycled(holder);
        // Releases the row's image whenever the holder is recycled.
        holder.clearImage();
    }
}
