/*
 * Sends title bar clicks to the detail fragment's presenter: the left button goes back and the
 * right menu asks the presenter to render the detail.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarClickListener extends TitleBarCallback {

    private final DetailView fragment;

    TitleBarClickListener(DetailView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.getPresenter().onBackPressed();
    }

    @Override
    public void onRightClick() {
        fragment.getPresenter().renderDetail();
    }
}
