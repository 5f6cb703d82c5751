/*
 * Binds the fragment's supporter list to rows. It creates holders from the item layout and hands
 * each holder its supporter, the fragment for image loading, and the click listener.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

import java.util.ArrayList;

class SupporterAdapter extends RecyclerView.Adapter<SupporterViewHolder> {
    /**
     * This is the same list object that the fragment owns and changes. The fragment must call a
     * notify method after each change.
     */
    private ArrayList<Supporter> supporters;
    private Fragment fragment;
    private SupporterClickListener clickListener;

    SupporterAdapter(Fragment fragment, ArrayList<Supporter> supporters) {
        this.fragment = fragment;
        this.supporters = supporters;
    }

    @Override
    public SupporterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SupporterViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(SupporterViewHolder holder, int position) {
        holder.bind(fragment, supporters.get(position), clickListener);
    }

    @Override
    public int getItemCount() {
        return supporters.size();
    }

    /**
     * Only rows bound after this call get the listener. The fragment sets it before it attaches
     * the adapter.
     */
    void setClickListener(SupporterClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
