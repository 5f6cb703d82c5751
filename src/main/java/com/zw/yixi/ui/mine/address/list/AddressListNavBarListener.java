/*
 * Maps title-bar taps for the address list: left acts as the host activity's back press, right
 * asks the presenter to open address entry.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.weiget.TitleBarCallback;

/**
 * 地址列表导航条监听器
 */
class AddressListNavBarListener extends TitleBarCallback {
    final ListFragment owner;

    AddressListNavBarListener(ListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onLeftClick() {
        owner.getHostActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        ((ListPresenter) owner.getPresenter()).openAddAddress();
    }
}
