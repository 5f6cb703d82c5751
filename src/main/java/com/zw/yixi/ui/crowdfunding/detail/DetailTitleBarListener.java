/*
 * Handles the title bar's left navigation button by passing a back press on to the detail
 * presenter.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import com.zw.yixi.weiget.TitleBarCallback;

class DetailTitleBarListener extends TitleBarCallback {

    final DetailFragment fragment;

    DetailTitleBarListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        ((DetailPresenter)fragment.getPresenter()).onBackPressed();
    }
}
