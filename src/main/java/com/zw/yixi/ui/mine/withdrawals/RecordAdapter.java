package com.zw.yixi.ui.mine.withdrawals;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;
import com.zw.yixi.ui.base.ItemHolder;

import java.util.ArrayList;

/**
 * Every row uses RecordViewHolder. position is ignored, so the list has a single row type.
 */
class RecordAdapter extends BaseListAdapter {

    RecordAdapter(Fragment fragment, ArrayList datas) {
        super(fragment, datas);
    }

    @Override
    protected ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        return newViewHolder(parent, position);
    }

    protected RecordViewHolder newViewHolder(ViewGroup parent, int position) {
        return RecordViewHolder.create(parent);
    }
}
