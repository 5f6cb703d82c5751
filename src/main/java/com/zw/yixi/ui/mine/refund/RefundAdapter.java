package com.zw.yixi.ui.mine.refund;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;

import java.util.ArrayList;

/**
 * Adapter over the fragment's refunds list; every row uses the same holder, so position is
 * ignored.
 */
class RefundAdapter extends BaseListAdapter<RefundViewHolder, Refund> {

    RefundAdapter(Fragment fragment, ArrayList<Refund> itemList) {
        super(fragment, itemList);
    }

    @Override
    protected RefundViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return RefundViewHolder.create(parent);
    }

}
