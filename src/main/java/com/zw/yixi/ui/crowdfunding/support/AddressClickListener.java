/*
 * Opens the address list in selection mode, passing the fragment's current address to
 * forSelection. The picked address comes back through the model's onActivityResult and
 * AddressCallback.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.view.View;

import com.zw.yixi.ui.mine.address.list.AddressListLauncher;

class AddressClickListener implements View.OnClickListener {
    final CrowdfundingSupportFragment fragment;

    AddressClickListener(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new AddressListLauncher(fragment)
                .forSelection(fragment.address)
                .open();
    }
}
