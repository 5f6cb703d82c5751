/*
 * Routes address-row actions to ListFragment's presenter. For a selection it updates the
 * fragment's selected id and address itself, then asks the adapter to redraw the old row.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.entity.Address;

/**
 * 地址列表条目操作回调
 */
class AddressListDragCallback implements AddressItemListener {
    final ListFragment owner;

    AddressListDragCallback(ListFragment fragment) {
        owner = fragment;
    }
    @Override
    public void onSetDefault(int index, int id) {
        // Calls the presenter only when the entry at position id is not already marked default
        // (flag 1).
        if (owner.addresses.get(id).getIsDefault() != 1) {
            ((ListPresenter) owner.getPresenter()).setDefault(index, id);
        }
    }

    @Override
    public void onEdit(int index, int id) {
        ((ListPresenter) owner.getPresenter()).onDefaultChanged(index);
    }

    @Override
    public void onDelete(int address, int id) {
        ((ListPresenter) owner.getPresenter()).deleteAddress(address, id);
    }

    @Override
    public void onSelect(int address_id, int id) {
        // Stays -1 if no entry carries selectedId.
        int lastPosition = -1;
        for (int i = 0; i < owner.addresses.size(); i++) {
            if (owner.addresses.get(i).getId() == owner.selectedId) {
                lastPosition = i;
                break;
            }
        }
        // Tapping the row that already holds selectedId changes nothing. Otherwise the old row is
        // refreshed only if it was found.
        if (lastPosition != id) {
            owner.selectedId = address_id;
            owner.selectedAddress = owner.addresses.get(id);
            owner.adapter.setSelectedId(owner.selectedId);
            if (lastPosition >= 0) owner.adapter.notifyItemChanged(lastPosition);
        }
    }
}
