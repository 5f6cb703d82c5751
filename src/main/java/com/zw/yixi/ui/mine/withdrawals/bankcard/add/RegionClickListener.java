/*
 * Handles clicks on the region control by asking the host fragment's presenter to load cached
 * regions, which feed the region picker.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.view.View;

class RegionClickListener implements View.OnClickListener {
    private final AddFragment host;

    RegionClickListener(AddFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onClick(View v) {
        AddPresenter presenter = host.getPresenter();
        presenter.loadRegionCache();
    }
}
