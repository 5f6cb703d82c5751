/*
 * Sends a tap on the title bar's left button to the presenter's back handling.
 */
package com.zw.yixi.ui.mine.refund;

import com.zw.yixi.weiget.TitleBarCallback;

class RefundTitleBarListener extends TitleBarCallback {

    final RefundFragment fragment;

    RefundTitleBarListener(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.getPresenter().onBackPressed();
    }

}
