/*
 * Listener for the payment success dialog: the positive button (labelled "view orders") asks the
 * presenter to dismiss loading, and the negative button asks the presenter to handle back.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.dialog.DialogListener;

/**
 * 支付完成后回调
 */

class SupportPayCallback extends DialogListener {

    final CrowdfundingSupportFragment fragment;

    SupportPayCallback(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick() {
        ((SupportPresenter) fragment.getPresenter()).dismissLoading();
    }

    @Override
    public void onNegativeClick() {
        ((SupportPresenter) fragment.getPresenter()).onBackPressed();
    }
}
