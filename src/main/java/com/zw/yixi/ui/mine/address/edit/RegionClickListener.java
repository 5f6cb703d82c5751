/*
 * Tapping the region field asks the address editor's presenter to load region data.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.view.View;

class RegionClickListener implements View.OnClickListener {

    final AddressEditFragment view;

    RegionClickListener(AddressEditFragment view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AddressEditPresenter presenter = view.getPresenter();
        presenter.loadRegionData();
    }
}
