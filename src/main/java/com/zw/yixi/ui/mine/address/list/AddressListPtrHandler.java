package com.zw.yixi.ui.mine.address.list;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 地址列表下拉刷新处理器
 */
class AddressListPtrHandler implements in.srain.cube.views.ptr.PtrHandler {
    final ListFragment owner;

    AddressListPtrHandler(ListFragment fragment) {
        owner = fragment;
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returns true while layoutManager is null, at the first row, or with no items. The null
        // check comes first, so the calls cannot throw.
        return owner.layoutManager == null || owner.layoutManager.findFirstVisibleItemPosition() == 0 || owner.layoutManager.getItemCount() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ((ListPresenter) owner.getPresenter()).loadUser();
    }
}
