/*
 * Feeds crowdfunding projects to a RecyclerView. Each row gets a CrowdfundingViewHolder, and bind
 * passes the project, its position and the shared click callback. The adapter reads the list it
 * was given on every call, so the owner must call a notify method after changing that list.
 */
package com.zw.yixi.ui.crowdfunding;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

class CrowdfundingAdapter extends RecyclerView.Adapter {

    private Fragment fragment;
    /**
     * The same list instance the fragment fills; it is not copied here, so getItemCount and
     * bindHolder always see the fragment's latest contents.
     */
    private ArrayList<Crowdfunding> crowdfundings;
    private OnItemClickCallback itemClickCallback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CrowdfundingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    CrowdfundingAdapter(Fragment fragment, ArrayList<Crowdfunding> crowdfundings) {
        this.fragment = fragment;
        this.crowdfundings = crowdfundings;
    }

    public CrowdfundingViewHolder createHolder(ViewGroup parent, int viewType) {
        return CrowdfundingViewHolder.create(parent);
    }

    public void bindHolder(CrowdfundingViewHolder holder, int position) {
        // The callback is passed again on every bind because holders are reused; while it is null,
        // taps on a row are ignored.
        holder.bind(fragment, crowdfundings.get(position), position, itemClickCallback);
    }

    @Override
    public int getItemCount() {
        return crowdfundings.size();
    }

    public void setItemClickCallback(OnItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }
}
