/*
 * Supplies rows for the supporter list: onCreateViewHolder, the base class's hook, delegates to
 * the overridable createSupporterHolder, which inflates a SupporterViewHolder; the raw data list
 * goes to the base unchanged.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;
import com.zw.yixi.ui.base.ItemHolder;

import java.util.ArrayList;

class SupporterAdapter extends BaseListAdapter {
    SupporterAdapter(Fragment context, ArrayList dataList) {
        super(context, dataList);
    }

    @Override
    protected ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createSupporterHolder(parent, position);
    }

    protected SupporterViewHolder createSupporterHolder(ViewGroup parent, int position) {
        return SupporterViewHolder.create(parent);
    }
}
