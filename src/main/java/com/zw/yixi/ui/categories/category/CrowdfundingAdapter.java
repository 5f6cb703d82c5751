package com.zw.yixi.ui.categories.category;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;

import java.util.ArrayList;

/**
 * Every row uses the same holder, built by CrowdfundingViewHolder whatever the position.
 */
class CrowdfundingAdapter extends BaseListAdapter {

    CrowdfundingAdapter(Fragment fragment, ArrayList items) {
        super(fragment, items);
    }

    @Override
    protected CrowdfundingViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return CrowdfundingViewHolder.create(parent);
    }
}
