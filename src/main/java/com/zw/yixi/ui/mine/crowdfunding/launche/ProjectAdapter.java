/*
 * RecyclerView adapter over the fragment's project list: each row's holder comes from
 * ProjectViewHolder.create and is bound with the fragment, its Project and both click listeners.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

class ProjectAdapter extends RecyclerView.Adapter<ProjectViewHolder> {
    private Fragment fragment;
    private ArrayList<Project> projects;
    private OnManageClickListener manageClickListener;
    private OnProjectClickListener detailListener;

    /**
     * Keeps the caller's list rather than a copy, so the fragment adds rows to it and then calls
     * the notify methods itself.
     */
    ProjectAdapter(Fragment fragment, ArrayList<Project> projects) {
        this.fragment = fragment;
        this.projects = projects;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProjectViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        holder.bind(fragment, projects.get(position), manageClickListener, detailListener);
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    /**
     * Listeners are read at bind time, so they must be set before rows are bound, or those rows
     * receive null.
     */
    public void setManageClickListener(OnManageClickListener manageClickListener) {
        this.manageClickListener = manageClickListener;
    }

    public void setDetailListener(OnProjectClickListener detailListener) {
        this.detailListener = detailListener;
    }
}
