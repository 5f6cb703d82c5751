/*
 * Starts a fluent chain for opening the address editor from a fragment. forNewAddress sets mode 0
 * and forEditAddress sets mode 1, and each returns the matching launcher. That launcher reads
 * these fields when started.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.support.v4.app.Fragment;

public class AddressEditBuilder {

    Fragment fragment;
    // 0: add a new address, 1: edit an existing one
    int mode;
    /**
     * Only used in mode 1; withId sets it, and otherwise it stays 0.
     */
    int editId;

    public AddressEditBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public AddressEditLauncher forNewAddress() {
        mode = 0;
        return new AddressEditLauncher(this);
    }

    public EditAddressWithIdLauncher forEditAddress() {
        mode = 1;
        return new EditAddressWithIdLauncher(this);
    }
}
