/*
 * RecyclerView adapter over the supporter list that the fragment owns. It creates holders from the
 * item layout and binds each position's supporter. The fragment is passed along for image loading,
 * together with the click listener.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

import java.util.ArrayList;

class SupporterAdapter extends RecyclerView.Adapter<SupporterViewHolder> {

    private Fragment fragment;

    /**
     * This is the same list object the fragment clears and refills in place, so each change must
     * be followed by one of the adapter's notify calls.
     */
    private ArrayList<Supporter> supporters;

    /**
     * Null until setItemClickListener is called; the holders check for null before reporting a
     * click.
     */
    private SupporterClickListener listener;

    SupporterAdapter(Fragment fragment, ArrayList<Supporter> supporters) {
        this.fragment = fragment;
        this.supporters = supporters;
    }

    @Override
    public SupporterViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    public SupporterViewHolder createHolder(ViewGroup parent, int i) {
        return SupporterViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(SupporterViewHolder holder, int i) {
        bindHolder(holder, i);
    }

    public void bindHolder(SupporterViewHolder holder, int i) {
        holder.bind(fragment, supporters.get(i), listener);
    }

    @Override
    public int getItemCount() {
        return supporters.size();
    }

    void setItemClickListener(SupporterClickListener listener) {
        this.listener = listener;
    }
}
