/*
 * Forwards a tap on the my-address button to the presenter, which opens address management or the
 * login page.
 */
package com.zw.yixi.ui.mine;

import android.view.View;

class MyAddressClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MyAddressClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MinePresenter presenter = fragment.getPresenter();
        presenter.onMyAddressClick();
    }
}
