/*
 * List adapter over the view's card list that builds CardViewHolder rows and, on each bind, gives
 * the row the shared delete listener and its position.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;
import com.zw.yixi.ui.base.ItemHolder;

import java.util.ArrayList;

class CardsAdapter extends BaseListAdapter {

    private OnCardDeleteListener deleteListener;

    @Override protected ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }

    @Override protected void onBindViewHolder(ItemHolder holder, int position) {
        // The cast holds because createHolder builds only CardViewHolder.
        bindCardHolder((CardViewHolder) holder, position);
    }

    CardsAdapter(Fragment fragment, ArrayList items) {
        super(fragment, items);
    }

    protected CardViewHolder createHolder(ViewGroup parent, int position) {
        return CardViewHolder.create(parent);
    }

    protected void bindCardHolder(CardViewHolder holder, int position) {
        // Calls the base bind directly; calling this class's onBindViewHolder instead would loop
        // back into bindCardHolder.
        super.onBindViewHolder(holder, position);
        // Position is refreshed on every bind so a recycled row reports the index it now shows.
        holder.setOnDeleteListener(deleteListener, position);
    }

    /**
     * Rows bound before this is set keep a null listener and ignore delete taps; CardsView sets it
     * before attaching the adapter.
     */
    void setDeleteListener(OnCardDeleteListener listener) {
        deleteListener = listener;
    }
}
