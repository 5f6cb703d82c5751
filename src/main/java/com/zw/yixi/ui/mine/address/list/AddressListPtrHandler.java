package com.zw.yixi.ui.mine.address.list;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 地址列表下拉刷新处理器
 */
class AddressListPtrHandler implements in.srain.cube.views.ptr.e {
    final ListFragment owner;

    AddressListPtrHandler(ListFragment fragment) {
        owner = fragment;
    }
    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        // Returns true while layoutManager is null or when m() or E() is 0. The null check comes
        // first, so the calls cannot throw.
        return owner.layoutManager == null || owner.layoutManager.m() == 0 || owner.layoutManager.E() == 0;
    }

    @Override
    public void a(PtrFrameLayout frame) {
        ((ListPresenter) owner.getPresenter()).loadUser();
    }
}
