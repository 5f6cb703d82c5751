/*
 * RecyclerView adapter over the list owned by SupportFragment. The untyped framework callbacks
 * cast to ProjectViewHolder and forward to typed methods. Those methods build holders, bind a
 * Project together with the fragment and listener, and release a holder's image when the holder is
 * recycled.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

class SupportProjectAdapter extends RecyclerView.Adapter {
    private Fragment fragment;
    /**
     * The same instance the fragment mutates, so the fragment's notify calls must match its
     * changes to this list.
     */
    private ArrayList<Project> projects;
    /**
     * Null until setListener is called; it is passed to the holder on every bind.
     */
    private SupportListener listener;

    // the untyped callbacks forward to the typed holder methods below
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        releaseHolder((ProjectViewHolder) viewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ProjectViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the same holder.
        return createHolder(viewGroup, viewType);
    }

    SupportProjectAdapter(Fragment fragment, ArrayList<Project> projects) {
        this.fragment = fragment;
        this.projects = projects;
    }

    public ProjectViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        return ProjectViewHolder.create(viewGroup);
    }

    public void bindHolder(ProjectViewHolder viewHolder, int position) {
        Project project = projects.get(position);
        viewHolder.bind(fragment, project, listener);
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    public void setListener(SupportListener listener) {
        this.listener = listener;
    }

    public void releaseHolder(ProjectViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        viewHolder.releaseImage();
    }
}
