/*
 * Supplies update rows to the list and picks one of two layouts per item. Items with images get
 * DynamicImagesViewHolder and the rest get the plain DynamicViewHolder.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;
import com.zw.yixi.ui.base.ItemHolder;

import java.util.ArrayList;

class DynamicAdapter extends BaseListAdapter {

    /**
     * 构造函数
     */
    DynamicAdapter(Fragment fragment, ArrayList<Dynamic> dynamics) {
        super(fragment, dynamics);
    }

    @Override
    protected ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createViewHolder(parent, position);
    }

    protected DynamicViewHolder createViewHolder(ViewGroup parent, int position) {
        return getItemViewType(position) == 1 ? DynamicImagesViewHolder.createWithImages(parent) : DynamicViewHolder.create(parent);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values getItemViewType returns, 0 and 1, so the ListView only recycles a
        // row into a holder of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Dynamic dynamic = (Dynamic) getItem(position);
        ArrayList<String> imageList = dynamic.getFileImg();
        return (imageList != null && imageList.size() > 0) ? 1 : 0;
    }
}
