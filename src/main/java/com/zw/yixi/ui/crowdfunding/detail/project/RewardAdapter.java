/*
 * Supplies rows for the reward list: onCreateViewHolder, the base class's hook, delegates to the
 * overridable createRewardHolder, which inflates a RewardViewHolder; the raw data list goes to the
 * base unchanged.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;
import com.zw.yixi.ui.base.ItemHolder;

import java.util.ArrayList;

class RewardAdapter extends BaseListAdapter {
    RewardAdapter(Fragment context, ArrayList dataList) {
        super(context, dataList);
    }

    @Override
    protected ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createRewardHolder(parent, position);
    }

    protected RewardViewHolder createRewardHolder(ViewGroup parent, int position) {
        return RewardViewHolder.create(parent);
    }
}
