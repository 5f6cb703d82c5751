/*
 * Recycler adapter over the fragment's shared supporter list, with a single view type. It creates
 * holders through SupporterViewHolder.create and binds each row with the supporter at that
 * position, the fragment for image loading, and the click listener.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

import java.util.ArrayList;

class SupporterListAdapter extends RecyclerView.Adapter {

    private Fragment fragment;

    /**
     * This is the fragment's own list, so getItemCount and binding see its changes. The fragment
     * must notify the adapter after each change.
     */
    private ArrayList<Supporter> supporters;

    private SupporterClickListener listener;

    SupporterListAdapter(Fragment fragment, ArrayList<Supporter> supporters) {
        this.fragment = fragment;
        this.supporters = supporters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only makes SupporterViewHolder instances.
        bindHolder((SupporterViewHolder) holder, position);
    }

    public SupporterViewHolder createHolder(ViewGroup parent, int viewType) {
        return SupporterViewHolder.create(parent);
    }

    public void bindHolder(SupporterViewHolder holder, int position) {
        holder.bind(fragment, supporters.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return supporters.size();
    }

    /**
     * Read at bind time, so a listener set later reaches only rows that are bound after it.
     */
    void setListener(SupporterClickListener listener) {
        this.listener = listener;
    }
}
