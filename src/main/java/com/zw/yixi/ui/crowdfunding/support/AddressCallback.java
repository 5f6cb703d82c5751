/*
 * Receives the address picked in the address list and hands it to the presenter, which shows it on
 * the support screen's view.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.entity.Address;
import com.zw.yixi.ui.mine.address.list.OnAddressSelectedListener;

class AddressCallback implements OnAddressSelectedListener {
    final SupportModel model;

    AddressCallback(SupportModel model) {
        this.model = model;
    }

    @Override
    public void onAddressSelected(Address address) {
        model.getPresenter().updateAddress(address);
    }
}
