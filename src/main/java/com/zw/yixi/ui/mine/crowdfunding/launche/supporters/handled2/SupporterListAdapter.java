package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import android.support.v4.app.Fragment;
import android.support.v7.widget.ei;
import android.support.v7.widget.fi;
import android.view.ViewGroup;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

import java.util.ArrayList;

/**
 * The supporter list is held by reference. The fragment changes it in place and then notifies this
 * adapter.
 */
class SupporterListAdapter extends ei {

    private Fragment fragment;

    private ArrayList<Supporter> supporters;

    private SupporterClickListener listener;

    SupporterListAdapter(Fragment fragment, ArrayList<Supporter> supporters) {
        this.fragment = fragment;
        this.supporters = supporters;
    }

    @Override
    public fi b(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public void a(fi holder, int position) {
        bindViewHolder((SupporterViewHolder) holder, position);
    }

    public SupporterViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return SupporterViewHolder.create(parent);
    }

    public void bindViewHolder(SupporterViewHolder holder, int position) {
        // The listener may still be null here. The holder keeps whatever is set when it binds.
        holder.bind(fragment, supporters.get(position), listener);
    }

    @Override
    public int a() {
        return supporters.size();
    }

    void setListener(SupporterClickListener listener) {
        this.listener = listener;
    }
}
