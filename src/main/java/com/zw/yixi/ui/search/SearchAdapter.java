package com.zw.yixi.ui.search;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;

import java.util.ArrayList;

/**
 * Adapter over the fragment's own result list; every row uses the same holder, whatever position
 * is.
 */
class SearchAdapter extends BaseListAdapter<ResultViewHolder, Result> {

    SearchAdapter(Fragment fragment, ArrayList<Result> results) {
        super(fragment, results);
    }

    @Override
    protected ResultViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return ResultViewHolder.create(parent);
    }

}
