/*
 * Binds address rows, choosing the row kind by mode: mode 0 builds management rows, and any other
 * mode builds selection rows with a check mark. It reads the fragment's own list, so changes there
 * show after the matching notify call. Each bind passes the current listener on to the holder.
 */
package com.zw.yixi.ui.mine.address.list;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zw.yixi.entity.Address;

import java.util.ArrayList;

class AddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {
    private ArrayList<Address> items;
    private AddressItemListener listener;
    private int mode;
    private int selectedId;

    AddressAdapter(ArrayList<Address> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mode == 0) {
            return AddressViewHolder.create(parent);
        } else {
            return SelectViewHolder.createSelect(parent);
        }
    }

    @Override
    public void onBindViewHolder(AddressViewHolder addressHolder, int position) {
        Address address = items.get(position);
        addressHolder.bind(address, position, this.listener);

        // The cast holds because onCreateViewHolder builds a SelectViewHolder for every mode other
        // than 0.
        if (mode == 1) {
            SelectViewHolder selectHolder = (SelectViewHolder)addressHolder;
            selectHolder.setChecked(address.getId() == this.selectedId);
        }
    }

    void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    void setListener(AddressItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
