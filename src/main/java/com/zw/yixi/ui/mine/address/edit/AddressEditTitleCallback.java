/*
 * Title-bar handler for the address editor. The left button goes back through the host activity,
 * and the right button collects the form and asks the presenter to save it.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.weiget.TitleBarCallback;

class AddressEditTitleCallback extends TitleBarCallback {

    final AddressEditFragment view;

    AddressEditTitleCallback(AddressEditFragment view) {
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        view.getHostActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        Address address = view.collectAddress();
        // Saving is skipped whenever collectAddress returns null.
        if (address != null) {
            AddressEditPresenter presenter = view.getPresenter();
            presenter.saveAddress(address);
        }
    }
}
