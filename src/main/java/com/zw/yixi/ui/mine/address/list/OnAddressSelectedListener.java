/*
 * Receives the address picked on the list screen, through ListResultHelper.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.entity.Address;

public interface OnAddressSelectedListener {
    void onAddressSelected(Address address);
}
