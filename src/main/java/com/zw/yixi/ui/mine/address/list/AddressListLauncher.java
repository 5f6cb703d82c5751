/*
 * Collects the list mode and, for selection, the preselected address; ListNavigator reads these
 * fields to build the launch intent. Mode 0 means management and 1 means selection.
 */
package com.zw.yixi.ui.mine.address.list;

import android.support.v4.app.Fragment;

import com.zw.yixi.entity.Address;

/**
 * 收货地址管理界面构建类
 */
public class AddressListLauncher {
    int mode;
    Fragment fragment;
    Address address;

    public AddressListLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    public ListNavigator forSelection(Address address) {
        this.mode = 1;
        this.address = address;
        return new ListNavigator(this);
    }

    public ListNavigator forManagement() {
        this.mode = 0;
        return new ListNavigator(this);
    }
}
