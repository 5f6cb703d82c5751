/*
 * Sends a tap on the title bar's right menu icon to the presenter, which opens search.
 */
package com.zw.yixi.ui.crowdfunding;

import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarListener extends TitleBarCallback {
    final CrowdfundingFragment fragment;

    TitleBarListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick() {
        fragment.getPresenter().openSearch();
    }
}
