/*
 * Forwards a tap on the support button to the project tab's presenter through onBuyClick; initTabs
 * sets that presenter.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import android.view.View;

class SupportClickListener implements View.OnClickListener{

    final DetailFragment fragment;

    SupportClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.projectPresenter.onBuyClick();
    }
}
